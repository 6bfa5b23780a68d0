/*
 * Reloads the model sheet's data on every message it receives, whatever its what value.
 */
package com.example.examda.module.quesBank.activity;

import android.os.Handler;
import android.os.Message;

class SheetHandler extends Handler {

	final Q19_ModelSheet sheet;
	
	SheetHandler(Q19_ModelSheet sheet) {
		this.sheet = sheet;
	}


	@Override
	public void handleMessage(Message msg) {
		sheet.loadData();
	}
}
