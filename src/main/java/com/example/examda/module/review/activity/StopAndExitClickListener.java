/*
 * Stops the media player and releases it, then leaves the screen.
 */
package com.example.examda.module.review.activity;

import android.view.View;

class StopAndExitClickListener implements View.OnClickListener {
	final R27_CourseDetailsActivity	activity;

	StopAndExitClickListener(R27_CourseDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.mediaPlayer != null) {
			if (activity.mediaPlayer.isPlaying()) {
				activity.mediaPlayer.stop();
			}
			// Release runs even when the player is paused. Nulling the field lets
			// PlaybackProgressHandler see the player is gone and end the progress loop.
			activity.mediaPlayer.release();
		}

		activity.mediaPlayer = null;
		activity.onBackPressed();
	}
}
