/*
 * When playback reaches the end, shows the retry control. PlaybackProgressHandler hides it again
 * on a message with what 2.
 */
package com.example.examda.module.review.activity;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
	final R27_CourseDetailsActivity	activity;

	PlaybackCompletionListener(R27_CourseDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		activity.showRetry(true);
	}
}
