/*
 * Copies a tapped past search into the search box so the user can edit it or run it again.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Puts the tapped past search into the search box.
 */
class HistoryItemClickListener implements AdapterView.OnItemClickListener {
	final C16_Seacher activity;

	HistoryItemClickListener(C16_Seacher activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Any position at or beyond the history size is ignored, so a tap on a row that isn't in
		// history does nothing.
		if (position < activity.history.size()) {
			activity.searchInput.setText((String) activity.history.get(position));
			// Moves the cursor to the end of the copied text so typing continues after it.
			activity.searchInput.setSelection(activity.searchInput.getText().length());
		}
	}
}
