/*
 * Login action for the prompt raised by DailyRedoClickListener: reaches the details activity
 * through that listener and starts O01_UserLoginActivity, leaving the details screen open.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;

class DailyRedoLoginListener implements View.OnClickListener {
	final DailyRedoClickListener clickListener;

	DailyRedoLoginListener(DailyRedoClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onClick(View v) 
    {
		Intent intent = new Intent(clickListener.details.activity, O01_UserLoginActivity.class);
        clickListener.details.startActivity(intent);
	}
}
