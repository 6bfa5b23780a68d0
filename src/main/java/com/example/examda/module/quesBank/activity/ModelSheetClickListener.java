/*
 * Handles the model sheet's click. If the launching intent has a lixian extra, the sheet closes
 * with result code 2. Otherwise it starts the sheet's network task with interval 1 and the sheet's
 * request callback.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.view.View;

class ModelSheetClickListener implements View.OnClickListener{

	final Q19_ModelSheet sheet;
	
	ModelSheetClickListener(Q19_ModelSheet sheet)
	{
		this.sheet=sheet;
	}
	
	@Override
	public void onClick(View v)
	{
		if (sheet.getIntent().getExtras().getString("lixian")!=null)
		{
			Intent intent = new Intent();
		    sheet.setResult(2, intent);
		    sheet.finish();
		    return;
		}
		sheet.networkTask.startPolling(1, sheet.requestCallback);
	}
}
