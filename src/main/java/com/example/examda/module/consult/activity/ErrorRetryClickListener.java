/*
 * Restarts the poller with the task number it last ran, read through getInterval, and with the
 * same callback. A failed first load (task 1) is retried as task 1, so its start and error
 * branches run again.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.methods.networking.Poller;

/**
 * Tapping the error panel runs the failed request again with the poller's current mode.
 */
class ErrorRetryClickListener implements View.OnClickListener {
	final BaseFragment fragment;
	private final Poller poller;
	private final MessageHandler callback;

	ErrorRetryClickListener(BaseFragment fragment, Poller poller, MessageHandler callback) {
		this.fragment = fragment;
		this.poller = poller;
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		poller.startPolling(poller.getInterval(), callback);
	}
}
