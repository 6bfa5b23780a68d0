/*
 * Click handler for the collection screen's bar button that acts exactly like the Back key.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

/**
 * With nothing collected the bar's button only leaves the screen.
 */
class RetryClickListener implements View.OnClickListener {
	final C21_InformationCollectionActivity activity;

	RetryClickListener(C21_InformationCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Any onBackPressed override in the activity runs as it would for a key press.
		activity.onBackPressed();
	}
}
