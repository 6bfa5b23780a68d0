/*
 * Dialog button listener used by PlayerHandler's what 3 branch; it finishes the player held by
 * that handler.
 */
package com.example.examda.module.play.example.meiderplaytest;

import android.view.View;

class DialogFinishListener implements View.OnClickListener {

	final PlayerHandler handler;

	DialogFinishListener(PlayerHandler playerHandler) {
		handler = playerHandler;
	}

	@Override
	public void onClick(View paramView) {
		handler.player.finish();
	}

}
