/*
 * Runs the payment call on a background thread and posts the string it returns to the given
 * handler as msg.obj, with what 151585172, the code PayResultHandler checks before parsing.
 */
package com.example.examda.wxapi;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

/**
 * 支付宝支付
 */
class AlipayPayThread extends Thread {
	private final Handler payResultHandler;
	private final Context context;
	private final String orderInfo;

	AlipayPayThread(ShareHelper shareHelper, Context context, Handler payResultHandler, String orderInfo) {
		this.context = context;
		this.payResultHandler = payResultHandler;
		this.orderInfo = orderInfo;
	}

	@Override
	public void run() {
		// The context must be an Activity or this cast throws; the returned string is what the
		// handler later parses.
		String result = new com.alipay.android.app.sdk.a((Activity) context, payResultHandler).a(orderInfo);
		Message msg = new Message();
		msg.what = 151585172;
		msg.obj = result;
		payResultHandler.sendMessage(msg);
	}
}
