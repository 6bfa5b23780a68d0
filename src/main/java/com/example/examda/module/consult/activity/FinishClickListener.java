/*
 * Works as a dialog button action that finishes the C09_ExamCalend activity, reached through the
 * owning ExamDateConfirmListener.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	final ExamDateConfirmListener owner;

	FinishClickListener(ExamDateConfirmListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.calendar.finish();
	}
}
