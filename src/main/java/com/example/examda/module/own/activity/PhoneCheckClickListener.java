/*
 * Handles the get-code button. It checks the trimmed phone number with NetworkChecker and, if the
 * check fails, shows the input's own hint text as the error toast; otherwise it starts step 1,
 * which RegisterNetworkTask maps to the username check.
 */
package com.example.examda.module.own.activity;

import android.view.View;

import com.bravoza.library.methods.util.NetworkChecker;
import com.bravoza.library.methods.util.ToastUtil;

/**
 * Spec: 获取验证码按钮点击监听类<br />
 */
class PhoneCheckClickListener implements View.OnClickListener {

	final O02_UserRegisterActivity activity;

	/**
	 * 获取验证码按钮点击监听类的构造函数
	 * @param activity 注册Activity对象
	 */
	PhoneCheckClickListener(O02_UserRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		if (!new NetworkChecker().isPhoneNumber(activity.phoneInput.getText()
				.toString().trim())) {
			ToastUtil.show(activity.activity, activity.phoneInput.getHint().toString());
			return;
		}

		/*
		 * 向服务器检查手机号有效性
		 */
		activity.networkTask.startPolling(1, activity.registerCallback);
	}
	
}
