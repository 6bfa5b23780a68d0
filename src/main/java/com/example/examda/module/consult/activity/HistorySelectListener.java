/*
 * Opens the search results screen for a tapped history entry, passing the entry's text as the
 * search to run.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * A past search runs again: the results screen opens for it. The footer row is not a search.
 */
class HistorySelectListener implements AdapterView.OnItemClickListener {
	final C16_Seacher activity;

	HistorySelectListener(C16_Seacher activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only positions inside history count, so a footer row or any row beyond the list opens
		// nothing.
		if (position < activity.history.size()) {
			Intent intent = new Intent(activity.activity, C19_SeacherDetails.class);
			// The results screen receives the search text under the "title" key.
			intent.putExtra("title", (String) activity.history.get(position));
			activity.startActivity(intent);
		}
	}
}
