/*
 * Starts playback once the shared player is prepared and restores a saved position. It then sizes
 * the seek bar to the track length and prints that length into the limit_time view.
 */
package com.example.examda.module.quesBank.activity;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

final class AudioPreparedListener implements MediaPlayer.OnPreparedListener {
	final Q13_ModelDo activity;
	private int seekPosition;

	public AudioPreparedListener(Q13_ModelDo activity,int seekPosition) {
		this.activity = activity;
		this.seekPosition = seekPosition;
	}

	@Override
	public void onPrepared(MediaPlayer player) {
		activity.player.start();
		// A position of zero or less starts from the beginning without a seek.
		if (seekPosition > 0) {
			activity.player.seekTo(seekPosition);
		}
		// getDuration is in milliseconds, and the seek bar max takes that raw value so it matches
		// the millisecond progress set elsewhere; only afterwards is mediaDuration overwritten
		// with whole seconds.
		activity.mediaDuration = activity.player.getDuration();
		if (activity.seekBar != null) {
			activity.seekBar.setMax(activity.mediaDuration);
		}
		activity.mediaDuration = activity.mediaDuration / 1000;
		// Example: 3725000 ms gives 3725 s, minute 62, hour 1, second 5, minute 2, shown as
		// 01:02:05; 185000 ms shows 03:05.
		int minute = activity.mediaDuration / 60;
		int hour = minute / 60;
		int second = activity.mediaDuration % 60;
		minute %= 60;
		TextView textView = (TextView) activity.findViewById(R.id.limit_time);
		if (textView != null) {
			if (hour == 0) {
				textView.setText(String.format("%02d:%02d", minute, second));
			} else {
				textView.setText(String.format("%02d:%02d:%02d", hour, minute, second));
			}
			textView.setVisibility(View.VISIBLE);
		}
	}
}
