/*
 * Toggles the collection screen's edit mode by showing or hiding the delete bar. The adapter and
 * the item click listener both read edit mode from that bar.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

import com.example.examda.R;

/**
 * The title bar's edit button: shows or hides the delete bar and the rows' check boxes. Leaving
 * edit mode forgets the marks.
 */
class LoginRetryClickListener implements View.OnClickListener {
	final C21_InformationCollectionActivity activity;

	LoginRetryClickListener(C21_InformationCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		View deleteBar = activity.findViewById(R.id.submit);
		if (deleteBar.getVisibility() == View.VISIBLE) {
			deleteBar.setVisibility(View.GONE);
		} else {
			deleteBar.setVisibility(View.VISIBLE);
		}
		// The marks are cleared in both directions, so entering edit mode always starts with
		// nothing ticked.
		activity.records.clear();
		// Redrawing makes the adapter show or hide every row's check box to match the bar.
		activity.adapter.notifyDataSetChanged();
	}
}
