/*
 * The only effect of this network callback is toggling the owning service's stopped flag. onFinish
 * sets it to true and onProgress sets it back to false. The error and success callbacks do
 * nothing.
 */
package com.example.examda.broadcastAndService;

import android.os.Looper;
import android.os.Message;

import com.bravoza.library.methods.networking.MessageHandler;

class ServiceNetHandler extends MessageHandler {
	final ExamdaService service;

	ServiceNetHandler(ExamdaService service) {
		this.service = service;
	}

	@Override
	public void handleError(final Message message) {
	}

	@Override
	public void handleSuccess(final Message message) {

	}

	@Override
	public void onFinish() {
		this.service.stopped = true;
	}

	@Override
	public void onProgress(Message message) {
		// 在当前线程中准备消息循环
		Looper.prepare();
		this.service.stopped = false;
		// createMessage returns null, so when SyncThread passes its result here, this branch is
		// skipped and no loop starts.
		if (null != message) {
			int arg2 = message.arg2;
			Looper.loop();
		}
	}

	@Override
	public Message createMessage() {
		return null;
	}
}
