/*
 * Closes the model sheet screen when the attached view is clicked.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;

class FinishClickListener2 implements View.OnClickListener{

	final Q19_ModelSheet sheet;
	
	FinishClickListener2(Q19_ModelSheet sheet)
	{
		this.sheet=sheet;
	}
	
	@Override
	public void onClick(View v)
	{
	    sheet.finish();
	}
}
