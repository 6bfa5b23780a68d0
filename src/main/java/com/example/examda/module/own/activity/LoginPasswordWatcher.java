/*
 * Recomputes the login button after every edit to the password field. Only afterTextChanged acts,
 * and updateLoginButton takes no arguments, so nothing from the edit itself is passed along.
 */
package com.example.examda.module.own.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Spec: 登录密码输入框变化监听类，按账号和密码更新登录按钮<br />
 */
class LoginPasswordWatcher implements TextWatcher {

	final O01_UserLoginActivity activity;

	LoginPasswordWatcher(O01_UserLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.updateLoginButton();
	}

}
