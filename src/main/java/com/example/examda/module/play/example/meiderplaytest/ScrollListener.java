/*
 * Postpones hiding the player's controls while a list is being scrolled.
 */
package com.example.examda.module.play.example.meiderplaytest;

import android.widget.AbsListView;

class ScrollListener implements AbsListView.OnScrollListener {

	final P01_SurfaceViewPlayVideo player;

	ScrollListener(P01_SurfaceViewPlayVideo surfaceViewPlayVideo) {
		player = surfaceViewPlayVideo;
	}

	@Override
	public void onScroll(AbsListView absListView, int paramInt1,
			int paramInt2, int paramInt3) {

	}

	@Override
	public void onScrollStateChanged(AbsListView absListView,
			int paramInt) {
		// Every scroll-state change cancels the pending what 17 and posts it again, pushing the
		// hide back by controlsHideDelay.
		player.handler.removeMessages(17);
		player.handler.sendEmptyMessageDelayed(17,
				P01_SurfaceViewPlayVideo.controlsHideDelay);
	}

}
