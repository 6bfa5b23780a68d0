/*
 * Turns MediaPlayer buffering percentages into the progress bar's secondary progress, and shows or
 * hides the error panel depending on how far buffering runs ahead of playback.
 */
package com.example.examda.module.play.example.meiderplaytest;

import android.media.MediaPlayer;
import android.view.View;

class VideoBufferingListener implements MediaPlayer.OnBufferingUpdateListener {
	final P01_SurfaceViewPlayVideo video;

	VideoBufferingListener(P01_SurfaceViewPlayVideo p01_surfaceviewplayvideo) {
		video = p01_surfaceviewplayvideo;
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mediaplayer, int i) {
		try {
			// Scales the percent to the bar's range, which VideoPreparedListener sets to the
			// duration: a max of 600000 and 50 percent give 300000.
			video.bufferPercent = (i * video.progressBar.getMax()) / 100;
			int j = video.progressBar.getProgress();
			// Buffering more than 1000 units ahead hides the panel, and buffering at or behind the
			// progress shows it; anything in between leaves the panel as it is.
			if (video.bufferPercent - j > 1000)
				video.errorPanel.setVisibility(View.GONE);
			else if (video.bufferPercent <= j) {
				video.errorPanel.setVisibility(View.VISIBLE);
			}
			video.progressBar.setSecondaryProgress(video.bufferPercent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
