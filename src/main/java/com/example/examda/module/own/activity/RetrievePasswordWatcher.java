/*
 * Asks O03_RetrievePasswordActivity to re-evaluate its reset button after every edit of the SMS
 * code or new-password field. Only the after-change callback acts.
 */
package com.example.examda.module.own.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Spec: 找回密码短信验证码和新密码输入框变化监听类，更新重设密码按钮<br />
 */
class RetrievePasswordWatcher implements TextWatcher {

	final O03_RetrievePasswordActivity activity;

	RetrievePasswordWatcher(O03_RetrievePasswordActivity activity) {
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
		// This runs after each change, including one that empties the field, so the button never
		// lags behind the text.
		activity.updateResetButton();
	}

}
