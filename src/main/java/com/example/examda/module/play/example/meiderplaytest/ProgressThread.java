/*
 * Background ticker started by VideoPreparedListener. It schedules message 17 after
 * controlsHideDelay, then posts message 18 about once a second for as long as the player's
 * autoplay flag stays true.
 */
package com.example.examda.module.play.example.meiderplaytest;

class ProgressThread extends Thread {
	final P01_SurfaceViewPlayVideo video;

	ProgressThread(P01_SurfaceViewPlayVideo p01_surfaceviewplayvideo) {
		super();
		video = p01_surfaceviewplayvideo;

	}

	@Override
	public void run() {
		video.handler.sendEmptyMessageDelayed(17, P01_SurfaceViewPlayVideo.controlsHideDelay);
		do {
			// autoplay is checked only between sleeps, so the loop ends up to a second after the
			// flag is cleared.
			if (!video.autoplay)
				break;
			try {
				Thread.sleep(1000L);
				video.sendMessageWhat(18);
			} catch (InterruptedException interruptedexception) {
				interruptedexception.printStackTrace();
			}
		} while (true);
	}
}
