/*
 * Receives the Weibo login outcome. The no-argument callback and the error callback each show a
 * toast. The Bundle callback converts the values with a_2.a, stores b() and c() as savedAccount
 * and savedPassword with login type 'sinawb', and starts step 4 with loginCallback, the same
 * request path QqLoginListener uses.
 */
package com.example.examda.module.own.activity;

import android.os.Bundle;

import com.example.examda.R;
import com.bravoza.library.methods.util.ToastUtil;
import com.sina.weibo.sdk.a.a_2;

/**
 * 微博登陆面板“微博”按钮点击监听类的响应监听类，实现了微博登陆弹出页面结果的监听
 */
class WeiboLoginResultListener implements com.sina.weibo.sdk.a.d {
	final WeiboLoginClickListener owner;

	WeiboLoginResultListener(WeiboLoginClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void a() {
		ToastUtil.show(owner.activity.activity, R.string.loginCancel);
	}

	@Override
	public void a(Bundle values) {
		a_2 accessToken = a_2.a(values);

		owner.activity.savedAccount = accessToken.b();
		owner.activity.savedPassword = accessToken.c();
		owner.activity.loginType = "sinawb";

		owner.activity.networkTask.startPolling(4, owner.activity.loginCallback);
	}

	@Override
	public void a(com.sina.weibo.sdk.b.c e) {
		ToastUtil.show(owner.activity.activity, e.getMessage());
	}
	
}
