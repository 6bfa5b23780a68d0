/*
 * Handles a chapter button: highlights it at its index in group 2 and stores its chapter id in
 * selectedChapter, which ExerciseStartCallback later sends with the settings.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class ChapterIdClickListener implements View.OnClickListener {

	private final int index;
	private final int chapterId;

	final NQ03_ChapterFilterActivity activity;

	ChapterIdClickListener(NQ03_ChapterFilterActivity ct, int position, int id) {
		this.activity = ct;
		this.index = position;
		this.chapterId = id;
	}

	@Override
	public void onClick(View view) {
		activity.highlightButton(index, 2);

		activity.selectedChapter = chapterId;
	}
}
