/*
 * Turns a finished seek-bar drag into a seek. Touch start cancels a pending what 7. Touch end
 * pauses, clamps the target and posts what 7, which seeks and resumes a second later.
 */
package com.example.examda.module.play.example.meiderplaytest;

import android.widget.SeekBar;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final P01_SurfaceViewPlayVideo player;

	SeekBarListener(P01_SurfaceViewPlayVideo surfaceViewPlayVideo) {
		player = surfaceViewPlayVideo;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int paramInt,
			boolean paramBoolean) {

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		player.handler.removeMessages(7);
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		if (player.prepared) {
			if (player.mediaPlayer != null) {
				player.pausePlayback();
				// A drop within the last 16 s snaps to 10 s before the end. With max 600000,
				// 595000 becomes 590000 while 500000 stays as it is.
				if (seekBar.getProgress() < seekBar.getMax() - 16000) {
					player.lastProgress = seekBar.getProgress();
				} else {
					player.lastProgress = (seekBar.getMax() - 10000);
				}
				player.sendMessageWhat(7);
			}
		}
	}

}
