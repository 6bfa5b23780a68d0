/*
 * Takes the payment thread's result message on the handler's looper, stores the raw string in
 * Result, and parses it with a fixed key string. It then passes the parsed message to the
 * callback, or shows the result status as a toast.
 */
package com.example.examda.wxapi;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.example.examda.util.zhifubao.Result;
import com.bravoza.library.methods.util.ToastUtil;

/**
 * 支付宝支付结果返回
 */
class PayResultHandler extends Handler {
	private final PayResultCallback callback;
	private final Context context;

	PayResultHandler(ShareHelper shareHelper, Context context, PayResultCallback callback) {
		this.context = context;
		this.callback = callback;
	}

	@Override
	public void handleMessage(Message message) {
		// Stored before the switch, so a message with any what code still overwrites
		// Result.rawResult.
		Result.rawResult = (String) message.obj;
		switch (message.what) {
		case 151585172:
			Message payResultMsg = Result.parse("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCnxj/9qwVfgoUh/y2W89L6BkRAFljhNhgPdyPuBV64bfQNN1PjbCzkIM6qRdKBoLPXmKKMiFYnkd6rAoprih3/PrQEB/VsW8OoM8fxn67UDYuyBTqA23MML9q1+ilIZwBC2AQ2UBVOrFXfFl75p6/B5KsiNG9zpgmLCUYuLkxpLQIDAQAB");
			// A null parse result ends with a toast of Result.getResultStatus(), and the callback
			// is not called.
			if (payResultMsg == null) {
				ToastUtil.show(context, Result.getResultStatus());
				return; 
			}
			callback.onResult(payResultMsg);
			break;
		default:
			break;
		}
	}
}
