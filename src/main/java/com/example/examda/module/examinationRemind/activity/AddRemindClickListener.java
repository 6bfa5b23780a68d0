/*
 * Shared by both add buttons of the reminder list. It opens the exam calendar and finishes the
 * list, so leaving the calendar does not land back on the old list.
 */
package com.example.examda.module.examinationRemind.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.consult.activity.C09_ExamCalend;

/**
 * Reminders are added on the exam calendar. This list closes, so the calendar's "查看提醒" opens a
 * fresh one instead of stacking a second list.
 */
class AddRemindClickListener implements View.OnClickListener {
	final ER01_ExaminationRemind activity;

	AddRemindClickListener(ER01_ExaminationRemind activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity.activity, C09_ExamCalend.class));
		activity.finish();
	}
}
