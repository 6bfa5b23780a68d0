/*
 * Asks O02_UserRegisterActivity to re-evaluate its register button after every edit of either
 * password field. Only the after-change callback acts.
 */
package com.example.examda.module.own.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Spec: 注册新密码和确认密码输入框变化监听类，更新注册按钮<br />
 */
class RegisterPasswordWatcher implements TextWatcher {

	final O02_UserRegisterActivity activity;

	RegisterPasswordWatcher(O02_UserRegisterActivity activity) {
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
		// By now the Editable already holds the new text, so the activity's check sees it. This
		// runs once per edit, including a deletion down to empty.
		activity.updateRegisterButton();
	}

}
