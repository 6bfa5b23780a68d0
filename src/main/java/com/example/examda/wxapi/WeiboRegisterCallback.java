/*
 * shareToWeibo registers this callback when a() is false. Its a() shows the weibo_register_failure
 * toast, which is the only thing this callback does.
 */
package com.example.examda.wxapi;

import android.content.Context;

import com.example.examda.R;
import com.bravoza.library.methods.util.ToastUtil;
import com.sina.weibo.sdk.api.a.f;

class WeiboRegisterCallback implements f {
	private final Context context;

	WeiboRegisterCallback(ShareHelper shareHelper, Context context) {
		this.context = context;
	}

	@Override
	public void a() {
		ToastUtil.show(context, R.string.weibo_register_failure);
	}
}
