/*
 * Click listener for the error view's retry. It holds the screen and the result handler that was
 * given when the error was shown, and restarts the screen's poller with them on every tap.
 */
package com.example.examda.activity;

import android.view.View;

import com.bravoza.library.methods.networking.MessageHandler;

class BaseActivityRetryListener implements View.OnClickListener {
	final BaseActivity activity;
	private final MessageHandler task;
	
	BaseActivityRetryListener(BaseActivity activity, MessageHandler task) {
		this.activity = activity;
		this.task = task;
	}

	@Override
	public void onClick(View v) {
		// Retries by running the network task again with its current task type and the stored
		// handler.
		activity.networkTask.startPolling(activity.networkTask.getInterval(), task);
	}
}
