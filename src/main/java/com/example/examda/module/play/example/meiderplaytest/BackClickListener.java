/*
 * Click listener that closes the video player activity, whichever view it is attached to.
 */
package com.example.examda.module.play.example.meiderplaytest;

import android.view.View;

class BackClickListener implements View.OnClickListener {

	final P01_SurfaceViewPlayVideo player;

	BackClickListener(P01_SurfaceViewPlayVideo P01_SurfaceViewPlayVideo) {
		this.player = P01_SurfaceViewPlayVideo;
	}

	@Override
	public void onClick(View paramView) {
		this.player.finish();
	}

}
