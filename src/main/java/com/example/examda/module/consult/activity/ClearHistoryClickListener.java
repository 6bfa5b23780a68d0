/*
 * Click handler for the search screen that empties the saved search history and then has
 * C16_Seacher reload its history view.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

import com.example.examda.store.PreferenceStore;

/**
 * Forgets every past search and shows the empty view.
 */
class ClearHistoryClickListener implements View.OnClickListener {
	final C16_Seacher activity;

	ClearHistoryClickListener(C16_Seacher activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new PreferenceStore(activity.activity).saveSearchHistory("");
		// The save runs first, so the reload reads the history that has just been cleared.
		activity.loadHistory();
	}
}
