/*
 * Starts Weibo login from the login screen without any install check. It records pendingAction and
 * builds authInfo from the activity, an app key string, an address and a comma-separated list. It
 * then stores the resulting object on activity.weiboAuth and starts it with a
 * WeiboLoginResultListener.
 */
package com.example.examda.module.own.activity;

import android.view.View;

/**
 * Spec: 微博登陆面板“微博”按钮点击监听类<br />
 */
class WeiboLoginClickListener implements View.OnClickListener {

	final O01_UserLoginActivity activity;

	/**
	 * 微博登陆面板“微博”按钮点击监听类的构造函数
	 * @param activity 用户登录Activity对象
	 */
	WeiboLoginClickListener(O01_UserLoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// 记录当前使用的第三方登录方式
		activity.pendingAction = 1192994;
		
		/*
		 * 初始化微博相关数据，并弹出微博页面
		 */
		com.sina.weibo.sdk.a.b authInfo = new com.sina.weibo.sdk.a.b(activity.activity, "YOUR_WEIBO_APP_KEY", 
				"http://www.exam-site.example/", 
				"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
		// Held on the activity rather than in a local, so it stays reachable after this click
		// returns.
		activity.weiboAuth = new com.sina.weibo.sdk.a.a.a(activity.activity, authInfo);
		activity.weiboAuth.a(new WeiboLoginResultListener(this));
	}
	
}
