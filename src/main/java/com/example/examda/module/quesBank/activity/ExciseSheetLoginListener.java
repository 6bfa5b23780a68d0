/*
 * Login action for the prompt from ExciseSheetClickListener: starts O01_UserLoginActivity from the
 * sheet's activity and leaves the sheet open.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;

class ExciseSheetLoginListener implements View.OnClickListener {
	final ExciseSheetClickListener clickListener;

	ExciseSheetLoginListener(ExciseSheetClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onClick(View v) 
    {
		Intent intent = new Intent(clickListener.sheet.activity, O01_UserLoginActivity.class);
        clickListener.sheet.startActivity(intent);
	}
}
