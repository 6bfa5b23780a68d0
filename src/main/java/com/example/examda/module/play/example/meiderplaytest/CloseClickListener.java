/*
 * Click listener that finishes P01_SurfaceViewPlayVideo when tapped; it ignores the view and acts
 * like BackClickListener.
 */
package com.example.examda.module.play.example.meiderplaytest;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

	final P01_SurfaceViewPlayVideo player;

	CloseClickListener(P01_SurfaceViewPlayVideo P01_SurfaceViewPlayVideo) {
		this.player = P01_SurfaceViewPlayVideo;
	}

	@Override
	public void onClick(View paramView) {
		this.player.finish();
	}

}
