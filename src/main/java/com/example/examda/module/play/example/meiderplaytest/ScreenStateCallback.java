/*
 * A ScreenStateListener for P01_SurfaceViewPlayVideo. Each of the three screen events writes one
 * error-level log entry whose tag and message are both the event name.
 */
package com.example.examda.module.play.example.meiderplaytest;

import android.util.Log;

/**
 * Only logs screen events; playback is not changed.
 */
class ScreenStateCallback implements
		com.example.examda.module.play.example.screen.ScreenStateListener {
	/**
	 * The player this callback was made for. It is stored but not read by any event method.
	 */
	final P01_SurfaceViewPlayVideo player;

	ScreenStateCallback(P01_SurfaceViewPlayVideo P01_SurfaceViewPlayVideo) {
		this.player = P01_SurfaceViewPlayVideo;
	}

	@Override
	public void onUserPresent() {
		Log.e("onUserPresent", "onUserPresent");
	}

	@Override
	public void onScreenOn() {
		Log.e("onScreenOn", "onScreenOn");
	}

	@Override
	public void onScreenOff() {
		Log.e("onScreenOff", "onScreenOff");
	}
}
