/*
 * Closes the C09_ExamCalend activity by calling its finish() on click.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
	final C09_ExamCalend calendar;

	ExitClickListener(C09_ExamCalend calendar) {
		this.calendar = calendar;
	}

	@Override
	public void onClick(View v) {
		calendar.finish();
	}
}
