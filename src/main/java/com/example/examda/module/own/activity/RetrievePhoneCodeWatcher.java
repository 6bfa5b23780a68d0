/*
 * Asks O03_RetrievePasswordActivity to re-evaluate its code button after every edit of the phone
 * or picture-code field. Only the after-change callback acts.
 */
package com.example.examda.module.own.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Spec: 找回密码手机号和图片验证码输入框变化监听类，更新下一步按钮<br />
 */
class RetrievePhoneCodeWatcher implements TextWatcher {

	final O03_RetrievePasswordActivity activity;

	RetrievePhoneCodeWatcher(O03_RetrievePasswordActivity activity) {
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
		// This runs after each change, including one that empties the field, so the button state
		// matches what is shown.
		activity.updateCodeButton();
	}

}
