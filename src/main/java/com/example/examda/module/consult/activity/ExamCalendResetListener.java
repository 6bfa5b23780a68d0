package com.example.examda.module.consult.activity;

import android.view.View;

import com.example.examda.R;

/**
 * The reset button of the success dialog. It returns the calendar to its idle state.
 */
class ExamCalendResetListener implements View.OnClickListener {
	final ExamDateConfirmListener owner;

	ExamCalendResetListener(ExamDateConfirmListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.calendar.selecting = false;
		owner.calendar.actionText.setText(owner.calendar.getResources().getString(R.string.reset));
		owner.calendar.firstCheckBox.setVisibility(View.INVISIBLE);
		owner.calendar.secondCheckBox.setVisibility(View.INVISIBLE);
		owner.calendar.thirdCheckBox.setVisibility(View.INVISIBLE);
		
		// Boxes are unchecked as well as hidden, so a stale check cannot carry an old reminder
		// into the next save.
		owner.calendar.firstCheckBox.setChecked(false);
		owner.calendar.secondCheckBox.setChecked(false);
		owner.calendar.thirdCheckBox.setChecked(false);
	}
}
