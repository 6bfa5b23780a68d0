/*
 * Receives broadcasts for a BaseTwoActivity, parses the "message" extra with Integer.valueOf and
 * forwards it to onMessage; a missing or non-numeric extra throws.
 */
package com.example.examda.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BaseTwoMessageReceiver extends BroadcastReceiver {
	final BaseTwoActivity activity;

	BaseTwoMessageReceiver(BaseTwoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		int action = Integer.valueOf(intent.getStringExtra("message"));
		this.activity.onMessage(context, action);
	}
}
