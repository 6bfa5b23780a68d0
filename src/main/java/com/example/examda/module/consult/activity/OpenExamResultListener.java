/*
 * Starts C11_ExamResult from C10_ExamCheck without extras. The check screen is not finished, so it
 * stays on the back stack.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;

class OpenExamResultListener implements View.OnClickListener {
	final C10_ExamCheck examCheck;

	OpenExamResultListener(C10_ExamCheck examCheck) {
		this.examCheck = examCheck;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(examCheck.activity,
				C11_ExamResult.class);
		examCheck.startActivity(intent);
	}
}
