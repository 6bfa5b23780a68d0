/*
 * Gives the same toasts as QqShareCallback for the Qzone share started by QqShareRunnable:
 * a(Object) shows success, a(d) shows the failure text plus error.b, and a() does nothing. It also
 * keeps the runnable that created it.
 */
package com.example.examda.wxapi;

import android.content.Context;

import com.example.examda.R;
import com.bravoza.library.methods.util.ToastUtil;
import com.tencent.tauth.b;
import com.tencent.tauth.d;

class QqShareListener implements b {
	private final Context context;
	final QqShareRunnable runnable;

	QqShareListener(QqShareRunnable runnable, Context context) {
		this.runnable = runnable;
		this.context = context;
	}

	@Override
	public void a(Object response) {
		ToastUtil.show(context, R.string.qq_share_success);
	}

	@Override
	public void a(d error) {
		ToastUtil.show(context, context.getString(R.string.qq_share_failure) + error.b);
	}

	@Override
	public void a() {

	}
}
