/*
 * Starts playback once the MediaPlayer is prepared. It sets the progress bar's max to the
 * duration, starts a ProgressThread with autoplay on, formats the duration as hh:mm:ss into
 * currentId, starts the player and switches the button to its pause image. prepared becomes true
 * only after playback has started, and a positive savedStudyTime then posts message 8.
 */
package com.example.examda.module.play.example.meiderplaytest;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;

import com.example.examda.R;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
	final P01_SurfaceViewPlayVideo video;

	VideoPreparedListener(P01_SurfaceViewPlayVideo p01_surfaceviewplayvideo) {
		video = p01_surfaceviewplayvideo;
	}

	@Override
	public void onPrepared(MediaPlayer mediaplayer) {
		Log.d("TAG", "onPrepared:");
		video.progressBar.setMax(video.mediaPlayer.getDuration());
		video.mediaPlayer.setVolume(1.0F, 1.0F);
		video.errorPanel.setVisibility(View.VISIBLE);
		video.currentItem = new ProgressThread(video);
		// autoplay has to be true before the thread starts, because ProgressThread's loop checks
		// it first and would exit at once.
		video.autoplay = true;
		video.currentItem.start();
		video.sendMessageWhat(19);
		int duration = video.mediaPlayer.getDuration();
		video.progressBar.setMax(duration);

		int hours;
		int minutes;
		int second;
		int minute;
		// Example: 3725000 ms gives 3725 s, 62 min and 1 h; the remainders are 5 s and 2 min, so
		// the text is 01:02:05.
		second = duration / 1000;
		minute = second / 60;
		hours = minute / 60;
		second %= 60;
		minute %= 60;
		video.currentId = String.format("%02d:%02d:%02d", new Object[] { hours, minute, second });

		mediaplayer.start();
		video.playPauseButton.setImageResource(R.drawable.videoview_pause);
		video.playPauseButton.setClickable(true);
		video.prepared = true;
		if (!video.remoteSource)
			video.errorPanel.setVisibility(View.GONE);
		if (P01_SurfaceViewPlayVideo.savedStudyTime > 0)
			video.sendMessageWhat(8);
	}
}
