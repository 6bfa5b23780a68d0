/*
 * TimerTask that offers a connection-failure Message with a timeout text to the ResultGuard, then
 * cancels its Timer.
 */
package com.bravoza.library.methods.networking;

import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 请求超时：到时仍无结果则交出超时结果，之后到达的请求结果被丢弃
 */
class TimeoutTask extends TimerTask {

	private final Poller poller;

	private final ResultGuard guard;

	private final Timer timer;

	TimeoutTask(Poller poller, ResultGuard guard, Timer timer) {
		this.poller = poller;
		this.guard = guard;
		this.timer = timer;
	}

	@Override
	public void run() {
		Message message = new Message();
		message.what = 151585170;
		message.obj = "请求超时";
		// If PollThread settled first, this result is rejected and only the cancel takes effect.
		guard.settle(message);
		timer.cancel();
	}
}
