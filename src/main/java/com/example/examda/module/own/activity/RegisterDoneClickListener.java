/*
 * Button handler for the registration result dialog. It closes the registration screen only when
 * the current step read from networkTask is 3 or 4, and does nothing for any other step.
 */
package com.example.examda.module.own.activity;

import android.view.View;

/**
 * Spec: 请求失败提示框的“确定”按钮点击监听类<br />
 */
class RegisterDoneClickListener implements View.OnClickListener {

	final RegisterNetworkTask owner;

	RegisterDoneClickListener(RegisterNetworkTask owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {

		switch (owner.activity.networkTask.getInterval()) {
		case 3:
		case 4:
			owner.activity.finish();
			break;
		}
	}
}
