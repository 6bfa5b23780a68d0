/*
 * Resets the C09_ExamCalend reminder picker. It clears the loaded flag, relabels the action text
 * to reset, and hides and unchecks all three reminder checkboxes.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

import com.example.examda.R;

class ExamCalendResetListener implements View.OnClickListener {
	final ExamDateConfirmListener owner;

	ExamCalendResetListener(ExamDateConfirmListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.calendar.loaded = false;
		owner.calendar.actionText.setText(owner.calendar.getResources().getString(R.string.reset));
		owner.calendar.bmCheckBox.setVisibility(View.INVISIBLE);
		owner.calendar.ksCheckBox.setVisibility(View.INVISIBLE);
		owner.calendar.cjCheckBox.setVisibility(View.INVISIBLE);
		
		// Hiding alone is not enough, because ExamDateConfirmListener reads isChecked and not
		// visibility. A hidden box that stayed checked would still be saved on the next confirm.
		owner.calendar.bmCheckBox.setChecked(false);
		owner.calendar.ksCheckBox.setChecked(false);
		owner.calendar.cjCheckBox.setChecked(false);
	}
}
