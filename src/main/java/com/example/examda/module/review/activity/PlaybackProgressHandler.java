/*
 * On each message from ProgressUpdateRunnable, refreshes the seek bar and time label and keeps
 * progressRunning in step with the player.
 */
package com.example.examda.module.review.activity;

import android.os.Handler;
import android.os.Message;

class PlaybackProgressHandler extends Handler {
	final R27_CourseDetailsActivity	activity;

	PlaybackProgressHandler(R27_CourseDetailsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		// A what of 2 only hides the retry control.
		if (message.what == 2) {
			activity.showRetry(false);
			return;
		}

		if (activity.mediaPlayer == null) {
			// Clearing the flag ends the ProgressUpdateRunnable loop once the player is released.
			activity.progressRunning = false;
			return;
		}
		if (activity.mediaPlayer.isPlaying()) {
			activity.progressRunning = true;
			int position = activity.mediaPlayer.getCurrentPosition();
			int duration = activity.mediaPlayer.getDuration();
			int maxProgress = activity.seekBar.getMax();
			// The multiply comes first, so a max of 100 at 30000 ms of 120000 ms gives 25.
			activity.seekBar.setProgress(maxProgress * position / duration);
			activity.timeView.setText(new StringBuilder(String.valueOf(activity.formatDuration(position))).append("/")
					.append(activity.formatDuration(duration)).toString());
		}
	}
}
