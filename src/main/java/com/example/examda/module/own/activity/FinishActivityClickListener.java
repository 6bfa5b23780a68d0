/*
 * Closes the registration screen when the view this listener is attached to is clicked, by calling
 * finish on the registration activity it holds.
 */
package com.example.examda.module.own.activity;

import android.view.View;

/**
 * Spec: 结束当前注册Activity点击监听类<br />
 */
class FinishActivityClickListener implements View.OnClickListener {
	
	final O02_UserRegisterActivity activity;

	/**
	 * 结束当前注册Activity点击监听类的构造函数
	 * @param activity 注册Activity对象
	 */
	FinishActivityClickListener(O02_UserRegisterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
