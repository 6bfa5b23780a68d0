/*
 * Click listener that asks the player to send what 23, which PlayerHandler handles by calling
 * playCurrent.
 */
package com.example.examda.module.play.example.meiderplaytest;

import android.view.View;

class PostMessageClickListener implements View.OnClickListener {

	final P01_SurfaceViewPlayVideo player;

	PostMessageClickListener(P01_SurfaceViewPlayVideo surfaceViewPlayVideo) {
		player = surfaceViewPlayVideo;
	}

	@Override
	public void onClick(View paramView) {
		player.sendMessageWhat(23);
	}

}
