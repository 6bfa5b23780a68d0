/*
 * Main-thread handler for the audio seek bar: message 1 copies the player position into the bar
 * and repeats every second, and message 2 seeks to the position carried in msg.obj.
 */
package com.example.examda.module.quesBank.activity;

import android.os.Handler;
import android.os.Message;

class AudioProgressHandler extends Handler {

	final Q13_ModelDo activity;

	AudioProgressHandler(Q13_ModelDo activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			if (activity.player != null) {
				// 获取当前进度
				activity.mediaPosition = activity.player.getCurrentPosition();
				activity.seekBar.setProgress(activity.mediaPosition);
				// Re-posting message 1 after 1000 ms keeps the update loop going; a null player
				// skips the repost and ends it.
				activity.dataHandler.sendEmptyMessageDelayed(1, 1000);
			}
		} else if (msg.what == 2) {// 跳转进度
			// msg.obj must be an Integer position in milliseconds.
			int progress = (Integer) msg.obj;
			if (activity.player == null) {
				return;
			}
			activity.player.seekTo(progress);
			activity.seekBar.setProgress(activity.player.getCurrentPosition());
			// A paused player reloads the page at the new position, passing whether rulesList is
			// filled.
			if ((activity.player != null) && !activity.player.isPlaying()) {
				boolean hasRulesScoreArr = activity.rulesList != null;
				activity.loadPage(progress, activity.audioUrl, hasRulesScoreArr);
			}
		}
	}

}
