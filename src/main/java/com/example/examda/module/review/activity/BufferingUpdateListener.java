/*
 * Mirrors the media player's buffering percentage onto the seek bar's secondary progress.
 */
package com.example.examda.module.review.activity;

import android.media.MediaPlayer;

class BufferingUpdateListener implements MediaPlayer.OnBufferingUpdateListener {
	final R27_CourseDetailsActivity	activity;

	BufferingUpdateListener(R27_CourseDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mediaPlayer, int progress) {
		// The multiply comes before the divide, so a max of 1000 at 40% gives 400. Dividing 40/100
		// first would truncate to 0.
		int secondaryProgress = activity.seekBar.getMax() * progress / 100;
		activity.seekBar.setSecondaryProgress(secondaryProgress);
	}
}
