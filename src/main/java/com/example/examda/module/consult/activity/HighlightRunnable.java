/*
 * A delayed task for the comments screen that hides a row's "+1" status view.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

/**
 * Hides the "+1" view once the like animation has played.
 */
class HighlightRunnable implements Runnable {
	final C06_MoreComments host;
	private final ConsultItemHolder holder;

	HighlightRunnable(C06_MoreComments host, ConsultItemHolder holder) {
		this.host = host;
		this.holder = holder;
	}

	@Override
	public void run() {
		// Uses GONE, so the view also gives up its space in the row.
		holder.statusView.setVisibility(View.GONE);
	}
}
