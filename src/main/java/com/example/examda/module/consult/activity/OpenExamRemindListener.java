/*
 * Opens the ER01_ExaminationRemind screen and then finishes C09_ExamCalend, so going back from the
 * reminder list does not return to the calendar.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.examinationRemind.activity.ER01_ExaminationRemind;

class OpenExamRemindListener implements View.OnClickListener {
	final ExamDateConfirmListener owner;

	OpenExamRemindListener(ExamDateConfirmListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.calendar.activity, ER01_ExaminationRemind.class);
		owner.calendar.startActivity(intent);
		owner.calendar.finish();
	}
}
