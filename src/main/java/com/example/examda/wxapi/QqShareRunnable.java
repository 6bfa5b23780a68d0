/*
 * Makes the Qzone share call on the thread that shareToQzone starts. Looper.prepare and
 * Looper.loop wrap the call in a message loop on that thread, and loop keeps the thread running
 * until the looper quits.
 */
package com.example.examda.wxapi;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.tencent.tauth.c;

class QqShareRunnable implements Runnable {
	private final c tencent;
	private final Context context;
	private final Bundle params;

	QqShareRunnable(ShareHelper shareHelper, c tencent, Context context, Bundle params) {
		this.tencent = tencent;
		this.context = context;
		this.params = params;
	}

	@Override
	public void run() {
		Looper.prepare();
		tencent.a((Activity) context, params, new QqShareListener(this, context));
		Looper.loop();
	}
}
