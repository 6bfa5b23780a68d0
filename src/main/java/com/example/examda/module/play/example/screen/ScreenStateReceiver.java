/*
 * Broadcast receiver that forwards screen-on, screen-off and user-present intents to the listener
 * field of the owning ScreenStateMonitor and ignores other actions.
 */
package com.example.examda.module.play.example.screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ScreenStateReceiver extends BroadcastReceiver {

	final ScreenStateMonitor owner;

	ScreenStateReceiver(ScreenStateMonitor owner) {
		this.owner = owner;
	}

	private String action = null;

	@Override
	public void onReceive(Context context, Intent intent) {

		action = intent.getAction();

		// owner.listener must be non-null whenever one of these three actions arrives.
		if (Intent.ACTION_SCREEN_ON.equals(action)) { // 开屏
			owner.listener.onScreenOn();
		} else if (Intent.ACTION_SCREEN_OFF.equals(action)) { // 锁屏
			owner.listener.onScreenOff();
		} else if (Intent.ACTION_USER_PRESENT.equals(action)) { // 解锁
			owner.listener.onUserPresent();
		}
	}

}
