package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.TextView;

class ModeClickListener implements View.OnClickListener {

	private final int index;

	final NQ03_ChapterFilterActivity activity;

	ModeClickListener(NQ03_ChapterFilterActivity ct, int position) {
		this.activity = ct;
		this.index = position;
	}

	@Override
	public void onClick(View view) {
		// Group 1 is the year row.
		activity.highlightButton(index, 1);

		// The tapped button's year; the leading "no limit" button (index -1) clears it.
		activity.selectedNumber = index == -1 ? -1 : Integer.parseInt(((TextView) view).getText().toString());
	}
}
