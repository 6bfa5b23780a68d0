/*
 * Pauses when the media player is playing and starts it otherwise. mediaPlayer must be non-null
 * when clicked.
 */
package com.example.examda.module.review.activity;

import android.view.View;

class PlayPauseClickListener implements View.OnClickListener {
	final R27_CourseDetailsActivity	activity;

	PlayPauseClickListener(R27_CourseDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.mediaPlayer.isPlaying())
			activity.pausePlayback();
		else
			activity.startPlayback();
	}
}
