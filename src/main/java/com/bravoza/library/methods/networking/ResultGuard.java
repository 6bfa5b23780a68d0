/*
 * Takes the first result for one request, from either PollThread or TimeoutTask, and hands it to
 * the MessageHandler on the main thread. settle is synchronized and flips settled once, so of two
 * near-simultaneous callers exactly one wins and posts this object to the main Looper.
 */
package com.bravoza.library.methods.networking;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 一次请求的结果只交出一次：先到的（请求结果或超时）在主线程交给回调，后到的丢弃。
 * <p>
 * 结果的分派：151585172 数据 → handleError；151585171 且 arg1 同码（服务器拒绝，obj为其说明） → handleSuccess；
 * 151585171（HTTP状态错误，arg1为状态码） → dispatchStatus；151585169（数据格式不对） → dispatchResult；
 * 其他（无法连接、超时、请求出错） → dispatchMessage。随后调用 onFinish。
 * 没有结果（createMessage返回null）时只调用 onFinish；Poller已停止时只调用 onCancel。
 */
final class ResultGuard implements Runnable {

	private final Poller poller;

	private final MessageHandler handler;

	/**
	 * 是否已交出结果
	 */
	private boolean settled;

	private Message result;

	ResultGuard(Poller poller, MessageHandler handler) {
		this.poller = poller;
		this.handler = handler;
	}

	/**
	 * 交出结果（任意线程）；已交出过时忽略
	 * 
	 * @return 是否被采用
	 */
	synchronized boolean settle(Message message) {
		if (settled) {
			return false;
		}
		settled = true;
		result = message;
		// Posting makes every handler callback run on the main thread, whichever thread settled.
		new Handler(Looper.getMainLooper()).post(this);
		return true;
	}

	/**
	 * 在主线程中把结果交给回调
	 */
	@Override
	public void run() {
		// poller.running is read at delivery time, so a poller stopped after settle but before
		// this runs gets only onCancel, not onFinish.
		if (!poller.running) {
			handler.onCancel();
			return;
		}
		if (result != null) {
			switch (result.what) {
			case 151585172:
				handler.handleError(result);
				break;
			case 151585171:
				if (result.arg1 == 151585171) {
					handler.handleSuccess(result);
				} else {
					handler.dispatchStatus(result);
				}
				break;
			case 151585169:
				handler.dispatchResult(result);
				break;
			default:
				handler.dispatchMessage(result);
				break;
			}
		}
		handler.onFinish();
	}
}
