/*
 * Handles the Done button on the second registration panel. It compares the trimmed new and
 * confirmed passwords, shows a toast and stops if they differ, and otherwise starts step 3 of the
 * shared network task, which RegisterNetworkTask turns into the register request.
 */
package com.example.examda.module.own.activity;

import android.view.View;

import com.example.examda.R;
import com.bravoza.library.methods.util.ToastUtil;

/**
 * Spec: 第二个面板“完成”按钮点击监听类<br />
 */
class PasswordMatchClickListener implements View.OnClickListener {

	final O02_UserRegisterActivity activity;

	/**
	 * 第二个面板“完成”按钮点击监听类的构造函数
	 * @param activity 注册Activity对象
	 */
	PasswordMatchClickListener(O02_UserRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Both sides are trimmed before comparing, so ' abc' and 'abc' count as a match.
		if (!activity.newPasswordInput.getText().toString().trim()
				.equals(activity.confirmPasswordInput.getText().toString().trim())) {
			ToastUtil.show(activity.activity, R.string.passwordNotMatch);
			return;
		}

		/*
		 * 向服务器提交注册数据
		 */
		activity.networkTask.startPolling(3, activity.registerCallback);
	}
}
