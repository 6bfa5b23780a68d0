/*
 * Shows a toast for each outcome of the QQ friend share: success text from a(Object), failure text
 * followed by the error's b field from a(d), and nothing from a().
 */
package com.example.examda.wxapi;

import android.content.Context;

import com.example.examda.R;
import com.bravoza.library.methods.util.ToastUtil;
import com.tencent.tauth.b;
import com.tencent.tauth.d;

/**
 * QQ分享回调
 */
class QqShareCallback implements b {
	private final Context context;

	QqShareCallback(ShareHelper shareHelper, Context context) {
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
