/*
 * The action is fixed at construction. With playing true a click starts playback; otherwise it
 * calls showLoading(true) on the course-details activity.
 */
package com.example.examda.module.review.activity;

import android.view.View;

class ConditionalPlayClickListener implements View.OnClickListener {
	final R27_CourseDetailsActivity	activity;
	private final boolean			playing;

	ConditionalPlayClickListener(R27_CourseDetailsActivity activity, boolean playing) {
		this.activity = activity;
		this.playing = playing;
	}

	@Override
	public void onClick(View v) {
		if (playing)
			activity.startPlayback();
		else
			activity.showLoading(true);
	}
}
