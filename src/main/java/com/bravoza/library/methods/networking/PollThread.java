/*
 * Worker thread that runs the handler's createMessage, turns any exception into a
 * connection-failure message, stops the shared timeout Timer and offers the result to the
 * ResultGuard.
 */
package com.bravoza.library.methods.networking;

import android.os.Message;

import java.util.Timer;

/**
 * 在工作线程中生成请求结果（createMessage），完成后取消超时计时并交出结果
 */
class PollThread extends Thread {

	private final Poller poller;

	private final MessageHandler handler;

	private final ResultGuard guard;

	private final Timer timer;

	PollThread(Poller poller, MessageHandler handler, ResultGuard guard, Timer timer) {
		this.poller = poller;
		this.handler = handler;
		this.guard = guard;
		this.timer = timer;
	}

	@Override
	public void run() {
		Message message;
		try {
			message = handler.createMessage();
		} catch (Exception e) {
			// 请求出错，按无法连接处理
			message = new Message();
			message.what = 151585170;
			message.obj = e.toString();
		}
		// Cancelling first keeps TimeoutTask from firing later; if it already fired, settle
		// rejects this result.
		timer.cancel();
		guard.settle(message);
	}
}
