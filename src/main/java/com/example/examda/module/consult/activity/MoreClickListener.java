/*
 * Opens or closes the related-news container each time its header is tapped.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

/**
 * The related-news header folds its list in and out.
 */
class MoreClickListener implements View.OnClickListener {
	final C20_NewsDetails activity;

	MoreClickListener(C20_NewsDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Any state other than VISIBLE counts as closed, so a hidden container opens on the next
		// tap.
		if (activity.moreContainer.getVisibility() == View.VISIBLE) {
			activity.moreContainer.setVisibility(View.GONE);
		} else {
			activity.moreContainer.setVisibility(View.VISIBLE);
		}
	}
}
