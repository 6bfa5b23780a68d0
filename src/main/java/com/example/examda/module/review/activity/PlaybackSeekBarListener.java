/*
 * Touching the bar pauses playback, dragging updates the time label, and releasing it seeks and
 * restarts playback.
 */
package com.example.examda.module.review.activity;

import android.widget.SeekBar;

class PlaybackSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final R27_CourseDetailsActivity	activity;

	PlaybackSeekBarListener(R27_CourseDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		int duration = activity.mediaPlayer.getDuration();
		// Progress is read as a percentage here, so 50 on a 200000 ms duration shows 100000 ms.
		activity.timeView.setText(new StringBuilder(String.valueOf(activity.formatDuration(duration * progress / 100)))
				.append("/")
				.append(activity.formatDuration(duration)).toString());
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		activity.pausePlayback();
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Scales by getMax(), so progress 50 of max 100 on 200000 ms seeks to 100000 ms.
		int position = activity.seekBar.getProgress() * activity.mediaPlayer.getDuration()
				/ activity.seekBar.getMax();
		activity.mediaPlayer.seekTo(position);
		activity.startPlayback();
	}
}
