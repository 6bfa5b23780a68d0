/*
 * Handles a question-type button: highlights it in group 0 and sets selectedSection to the type id
 * that FilterOptions' choices map holds under this button's name.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.module.newQuesBank.model.FilterOptions;

import java.util.Map;

class ChapterItemClickListener implements View.OnClickListener {

	private final int index;
	private final String key;
	private final FilterOptions chapter;

	final NQ03_ChapterFilterActivity activity;

	ChapterItemClickListener(NQ03_ChapterFilterActivity ct, int position,
			FilterOptions chapter, String key) {
		this.activity = ct;
		this.index = position;
		this.chapter = chapter;
		this.key = key;
	}

	@Override
	public void onClick(View view) {
		activity.highlightButton(index, 0);

		Map choices = chapter.getChoices();

		// With no map, or no entry for this key, the earlier selection stays unchanged.
		if (choices != null && choices.containsKey(key)) {
			activity.selectedSection = (Integer) choices.get(key);
		}
	}
}
