/*
 * Surface lifecycle hook for the player. Once the surface exists, it sets sourceType and posts
 * what 23 after 200 ms, so PlayerHandler calls playCurrent with the surface already created.
 */
package com.example.examda.module.play.example.meiderplaytest;

import android.view.SurfaceHolder;

class SurfaceCallback implements android.view.SurfaceHolder.Callback {

	final P01_SurfaceViewPlayVideo player;

	SurfaceCallback(P01_SurfaceViewPlayVideo P01_SurfaceViewPlayVideo) {
		player = P01_SurfaceViewPlayVideo;
	}

	@Override
	public void surfaceChanged(SurfaceHolder surfaceHolder,
			int paramInt1, int paramInt2, int paramInt3) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder surfaceHolder) {
		// Playback is started this way only when savedStudyTime is not negative.
		if (P01_SurfaceViewPlayVideo.savedStudyTime >= 0) {
			try {
			    player.sourceType = "1";
				player.handler.sendEmptyMessageDelayed(23, 200);
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

	}

}
