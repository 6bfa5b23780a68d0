/*
 * Starts QQ login from the login screen. It first checks that QQ is installed and shows a tips
 * dialog if it is not. Otherwise it records pendingAction, creates tauthClient only on first use
 * and reuses it on later clicks, and passes control to it with a QqLoginListener that receives the
 * result.
 */
package com.example.examda.module.own.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.util.InstalledAppChecker;
import com.example.examda.view.dialog.ConfirmDialog2;

/**
 * Spec: QQ登陆面板“QQ”按钮点击监听类<br />
 */
class QqLoginClickListener implements View.OnClickListener {
	
	final O01_UserLoginActivity activity;

	/**
	 * QQ登陆面板“QQ”按钮点击监听类的构造函数
	 * @param activity 用户登录Activity对象
	 */
	QqLoginClickListener(O01_UserLoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		/*
		 * 验证QQ是否安装
		 */
		InstalledAppChecker checker = new InstalledAppChecker();
		if(!checker.isQqInstalled(activity.activity)) {
			ConfirmDialog2.show(activity.activity, R.string.tips, 
					activity.getString(R.string.qqUnInstall), R.string.ok, null);
			// Returning here leaves pendingAction and tauthClient untouched.
			return;
		}

		// 记录当前使用的第三方登录方式
		activity.pendingAction = 1192995;
		
		// Created only while null, so repeated clicks share one client stored on the activity.
		if(activity.tauthClient == null) {
			activity.tauthClient = com.tencent.tauth.c.a("YOUR_QQ_APP_ID", activity.activity);
		}
		activity.tauthClient.a(activity.activity, "all", new QqLoginListener(this));
	}
	
}
