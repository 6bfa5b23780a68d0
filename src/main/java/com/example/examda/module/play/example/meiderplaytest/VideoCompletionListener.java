/*
 * Ends a playback. For studyType 1 it zeroes the position and logs study time on a new thread,
 * then releases the MediaPlayer, and posts message 20 unless the player is paused.
 */
package com.example.examda.module.play.example.meiderplaytest;

import android.media.MediaPlayer;
import android.util.Log;

/**
 * 视频播放完成事件
 */
class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
	final P01_SurfaceViewPlayVideo video;

	VideoCompletionListener(P01_SurfaceViewPlayVideo p01_surfaceviewplayvideo) {
		video = p01_surfaceviewplayvideo;
	}

	@Override
	public void onCompletion(MediaPlayer mediaplayer) {
		Log.d("onCompletion", "onCompletion");
		video.controlsVisible = true;
		if (video.studyType == 1) {
			// Zeroed before the thread starts, because PlayStatsRunnable reads position when it
			// runs.
			video.position = 0L;
			(new Thread(new PlayStatsRunnable(this))).start();
		}

		video.prepared = false;
		// The reference is nulled after release so that other code sees no player instead of a
		// released one.
		if (video.mediaPlayer != null) {
			video.mediaPlayer.release();
			video.mediaPlayer = null;
		}
		if (!video.paused)
			video.sendMessageWhat(20);
	}
}
