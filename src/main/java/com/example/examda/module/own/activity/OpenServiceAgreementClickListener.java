/*
 * Opens the service agreement in the in-app web screen: the click builds an intent for
 * O04_PublicWebActivity that carries a title from a string resource and the address of a page
 * packaged in the app's assets.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;

/**
 * Spec: 服务协议点击监听类<br />
 */
class OpenServiceAgreementClickListener implements View.OnClickListener {
	
	final O02_UserRegisterActivity activity;

	/**
	 * 服务协议点击监听类的构造函数
	 * @param activity 注册Activity对象
	 */
	OpenServiceAgreementClickListener(O02_UserRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		/*
		 * 打开网页浏览界面
		 */
		Intent intent = new Intent(activity.activity, O04_PublicWebActivity.class);
		intent.putExtra("title", activity.getString(R.string.serviceAgreement));
		intent.putExtra("url", "file:///android_asset/233service.html");
		activity.startActivity(intent);
	}
	
}
