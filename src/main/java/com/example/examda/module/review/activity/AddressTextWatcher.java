/*
 * Asks R11_InformationActivity to re-check its submit button after every address edit. Only the
 * after-change callback acts.
 */
package com.example.examda.module.review.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 地址输入框变化监听，按姓名、电话和地址更新提交按钮
 */
class AddressTextWatcher implements TextWatcher {

	final R11_InformationActivity activity;

	AddressTextWatcher(R11_InformationActivity activity) {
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
		// This runs after the edit is applied, so the check reads the current address, even when
		// it is empty.
		activity.updateSubmitButton();
	}

}
