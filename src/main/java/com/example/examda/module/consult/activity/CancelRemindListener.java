/*
 * Takes the C09_ExamCalend picker out of its loaded state and relabels the action text to reset,
 * so the next press of the action button builds the reminder candidates again.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

import com.example.examda.R;

class CancelRemindListener implements View.OnClickListener {
	final ExamDateConfirmListener owner;

	CancelRemindListener(ExamDateConfirmListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.calendar.loaded = false;
		owner.calendar.actionText.setText(owner.calendar.getResources().getString(R.string.reset));
	}
}
