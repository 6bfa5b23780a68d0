/*
 * Shows or hides the playing view on each click. Any state other than GONE, including INVISIBLE,
 * becomes GONE.
 */
package com.example.examda.module.review.activity;

import android.view.View;

class ToggleVisibilityClickListener implements View.OnClickListener {
	final R27_CourseDetailsActivity	activity;

	ToggleVisibilityClickListener(R27_CourseDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.playingView.getVisibility() == View.GONE)
			activity.playingView.setVisibility(View.VISIBLE);
		else
			activity.playingView.setVisibility(View.GONE);
	}
}
