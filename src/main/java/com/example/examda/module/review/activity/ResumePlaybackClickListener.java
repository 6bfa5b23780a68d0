/*
 * Calls startPlayback on every click, without checking whether the player is already playing.
 */
package com.example.examda.module.review.activity;

import android.view.View;

class ResumePlaybackClickListener implements View.OnClickListener {
	final R27_CourseDetailsActivity	activity;

	ResumePlaybackClickListener(R27_CourseDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startPlayback();
	}
}
