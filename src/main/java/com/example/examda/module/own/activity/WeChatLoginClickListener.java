/*
 * Starts WeChat login from the login screen. If the WeChat app is missing, it shows a tips dialog
 * and returns without touching pendingAction. Otherwise it records pendingAction on the activity
 * and calls ShareHelper.loginWechat. No result listener is registered in this class.
 */
package com.example.examda.module.own.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.util.InstalledAppChecker;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.wxapi.ShareHelper;

/**
 * Spec: 微信登陆面板“微信”按钮点击监听类<br />
 */
class WeChatLoginClickListener implements View.OnClickListener {
	
	final O01_UserLoginActivity activity;

	/**
	 * 微信登陆面板“微信”按钮点击监听类的构造函数
	 * @param activity 用户登录Activity对象
	 */
	WeChatLoginClickListener(O01_UserLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		/*
		 * 验证是否存在微信应用
		 */
		InstalledAppChecker checker = new InstalledAppChecker();
		if(!checker.isWeChatInstalled(activity.activity)) {
			ConfirmDialog2.show(activity.activity, R.string.tips, 
					activity.getString(R.string.weChatUnInstall), R.string.ok, null);
			return;
		}

		// 记录当前使用的第三方登录方式
		activity.pendingAction = 1192993;
		
		new ShareHelper().loginWechat(activity.activity);
	}
	
}
