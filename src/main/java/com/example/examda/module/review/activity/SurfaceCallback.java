/*
 * Ties player setup to the video surface's lifetime. surfaceDestroyed saves the position and stops
 * playback. surfaceCreated then starts a PlayerPrepareThread either from zero or from that saved
 * position.
 */
package com.example.examda.module.review.activity;

import android.view.SurfaceHolder;
import android.view.View;

class SurfaceCallback implements SurfaceHolder.Callback {
	final R27_CourseDetailsActivity	activity;

	SurfaceCallback(R27_CourseDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Starts from zero when no position was saved or no chapter URL is set.
		if (activity.playPosition <= 0 || activity.chapterUrl == null)
			new PlayerPrepareThread(activity, 0).start();
		else {
			// resume from the position saved when the surface was destroyed
			new PlayerPrepareThread(activity, activity.playPosition).start();
			// The bar and label are filled at once from the saved position, using the current
			// player's duration.
			activity.progressRunning = true;
			int progress = activity.seekBar.getMax();
			int duration = activity.mediaPlayer.getDuration();
			activity.seekBar.setProgress(progress * activity.playPosition / duration);
			activity.timeView.setText(new StringBuilder(String.valueOf(activity.formatDuration(activity.playPosition))).append("/")
					.append(activity.formatDuration(duration)).toString());

			// Cleared after use, so a later creation with no new save starts from zero.
			activity.playPosition = 0;
			activity.loadingView.setVisibility(View.GONE);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Only a playing player saves its position; otherwise playPosition is left unchanged.
		if (activity.mediaPlayer != null && activity.mediaPlayer.isPlaying()) {
			activity.playPosition = activity.mediaPlayer.getCurrentPosition();
			activity.mediaPlayer.stop();
			activity.progressRunning = false;
			activity.loadingView.setVisibility(View.VISIBLE);
		}
	}
}
