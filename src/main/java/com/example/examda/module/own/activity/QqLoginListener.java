/*
 * Receives the QQ login outcome for QqLoginClickListener. Cancel, error and empty results each
 * show the login-cancelled toast. A non-empty JSON result is stored on the login activity as
 * account and password with login type 'qq', and then step 4 of the activity's network task starts
 * with loginCallback.
 */
package com.example.examda.module.own.activity;

import org.json.JSONObject;

import com.example.examda.R;
import com.bravoza.library.methods.util.ToastUtil;

/**
 * Spec: QQ登陆面板“QQ”按钮点击监听类的响应监听类<br />
 */
class QqLoginListener implements com.tencent.tauth.b {

	final QqLoginClickListener owner;
	
	/**
	 * QQ登陆面板“QQ”按钮点击监听类的响应监听类的构造函数
	 * @param owner QQ登陆面板“QQ”按钮点击监听类对象
	 */
	QqLoginListener(QqLoginClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void a() {
		ToastUtil.show(owner.activity.activity, owner.activity.getString(R.string.loginCancel));
	}

	@Override
	public void a(com.tencent.tauth.d uiError) {
		ToastUtil.show(owner.activity.activity, owner.activity.getString(R.string.loginCancel) 
				+ uiError.c);
	}

	@Override
	public void a(Object response) {
		if(response == null) {
			ToastUtil.show(owner.activity.activity, R.string.loginCancel);
			return;
		}
		// The cast assumes the response is a JSONObject; any other type throws ClassCastException
		// here.
		JSONObject jsonResponse = (JSONObject) response;
		if(jsonResponse != null && jsonResponse.length() == 0) {
			ToastUtil.show(owner.activity.activity, R.string.loginCancel);
			return;
		}
		saveAuthInfo((JSONObject) response);
	}
	
	/**
	 * 保存QQ的授权信息
	 * @param jsonObject 授权信息的Json对象表示
	 */
	protected void saveAuthInfo(JSONObject jsonObject) {	
		// optString returns a default instead of throwing when a key is absent, so a response
		// without these keys still goes on to the login request.
		owner.activity.savedAccount = jsonObject.optString("openid");
		owner.activity.savedPassword = jsonObject.optString("access_token");
		owner.activity.loginType = "qq";
				
		/*
		 * 向服务器发送登陆请求
		 */
		owner.activity.networkTask.startPolling(4, owner.activity.loginCallback);
	}
	
}
