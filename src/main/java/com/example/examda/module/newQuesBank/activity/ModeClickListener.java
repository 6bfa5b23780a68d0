package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class ModeClickListener implements View.OnClickListener {

	private final int index;

	final NQ03_ChapterFilterActivity activity;

	ModeClickListener(NQ03_ChapterFilterActivity ct, int position) {
		this.activity = ct;
		this.index = position;
	}

	@Override
	public void onClick(View view) {
		// Group 1 is the count row.
		activity.highlightButton(index, 1);

		// Copies the activity's current selectedValue; the index only picks the highlighted
		// button.
		activity.selectedNumber = activity.selectedValue;
	}
}
