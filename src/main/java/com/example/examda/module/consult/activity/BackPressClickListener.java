/*
 * Turns any click on the view it is attached to into C10_ExamCheck.onBackPressed(), so that view
 * behaves like the back key.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

class BackPressClickListener implements View.OnClickListener {
	final C10_ExamCheck examCheck;

	BackPressClickListener(C10_ExamCheck examCheck) {
		this.examCheck = examCheck;
	}

	@Override
	public void onClick(View v) {
		examCheck.onBackPressed();
	}
}
