/*
 * Asks O02_UserRegisterActivity to re-evaluate its code button after every edit of the phone or
 * code field. Only the after-change callback acts.
 */
package com.example.examda.module.own.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Spec: 注册手机号和验证码输入框变化监听类，更新下一步按钮<br />
 */
class RegisterPhoneCodeWatcher implements TextWatcher {

	final O02_UserRegisterActivity activity;

	RegisterPhoneCodeWatcher(O02_UserRegisterActivity activity) {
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
		// This runs after the text has changed, so the button state follows the final contents.
		// Deleting the last character triggers it too.
		activity.updateCodeButton();
	}

}
