/*
 * Runs the sign-in screen: on each resume it either closes because a user is already present, or
 * it wires the account and password fields, restores the last account-type login name, and
 * attaches listeners for submit, register, password retrieval and the three third-party sign-in
 * entries. The fields, pendingAction and the auth clients are package-visible, so the watcher,
 * listener and callback classes that receive this activity can reach them. pendingAction selects
 * extra work: auto-login inside initViews, or forwarding activity results to weiboAuth.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.store.PreferenceStore;
import com.example.examda.view.dialog.LoadingDialog;

/**
 * dataManager, networkTask and activity are used here without being declared in this class, so
 * they come from BaseActivity.
 */
public class O01_UserLoginActivity extends BaseActivity {
	EditText accountInput;
	EditText passwordInput;
	/**
	 * Starts at 0, which matches neither 1192993 (auto-login in initViews) nor 1192994 (Weibo
	 * result forwarding in onActivityResult), so both paths stay off until another value is
	 * stored.
	 */
	int pendingAction = 0;
	LoadingDialog loadingDialog;

	// 腾讯授权
	public com.tencent.tauth.c tauthClient;
	// 微博授权
	com.sina.weibo.sdk.a.a.a weiboAuth;
	String savedAccount;
	String savedPassword;
	String loginType;

	/**
	 * Views are not wired here; initViews runs from onResume, after the layout is set, on each
	 * resume.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置布局文件
		setContentView(R.layout.o01_user_login_activity);
		// 设置标题状态
		showImageStatus(R.drawable.ic_o01_title_close, R.color.o01_title_background_skin);
		// 设置侧滑手势
		enableGesture(R.drawable.shadow_reverse);
	}

	/**
	 * 初始化视图
	 */
	private void initViews() {
		// 判断当前用户是否登陆
		if (!dataManager.isUserMissing(activity)) {
			// 当前用户已经登陆，关闭此界面
			finish();
		} else {
			// 查找并赋值账户和密码输入框
			accountInput = (EditText) findViewById(R.id.o01_user_login_account_input);
			passwordInput = (EditText) findViewById(R.id.o01_user_login_password_input);
			// The password is emptied on each resume, while the account is refilled only when the
			// stored login type equals the literal checked below.
			passwordInput.setText("");
			// 恢复上次登录的账号
			PreferenceStore ps = new PreferenceStore(activity);
			if (ps.getLoginUserType().equals("ZHANGHAO")) {
				accountInput.setText(ps.getLoginUser());
				// Moves the cursor after the restored text; for example, a 6-character account
				// puts it at index 6.
				accountInput.setSelection(accountInput.length());
			}
			// 根据输入框内容，更新登录按钮状态
			updateLoginButton();
			// 为输入框添加变化监听
			accountInput.addTextChangedListener(new LoginAccountWatcher(
					O01_UserLoginActivity.this));
			passwordInput.addTextChangedListener(new LoginPasswordWatcher(
					O01_UserLoginActivity.this));
			// 查找并为注册文本框添加点击事件
			findViewById(R.id.o01_user_login_register)
					.setOnClickListener(new GoToRegisterListener(this));
			// 查找并为登录按钮添加点击事件
			findViewById(R.id.o01_user_login_submit)
					.setOnClickListener(new LoginSubmitListener(this));
			// 查找并为重设密码文本框添加点击事件
			findViewById(R.id.o01_user_login_retrieve_password)
					.setOnClickListener(new GoToRetrievePasswordListener(this));
			// 查找并为微博登录文本框添加点击事件
			findViewById(R.id.o02_middle_box_contain_sina_login)
					.setOnClickListener(new WeiboLoginClickListener(this));
			// 查找并为微信登录按钮添加点击事件
			findViewById(R.id.o02_middle_box_contain_wechat_login)
					.setOnClickListener(new WeChatLoginClickListener(this));
			// 查找并为QQ登录按钮添加点击事件
			findViewById(R.id.o02_middle_box_contain_qq_login)
					.setOnClickListener(new QqLoginClickListener(this));
			// 判断是自动登录
			if (pendingAction == 1192993) {
				// 请求自动登录
				requestAutoLogin();
			}
		}
	}

	/**
	 * 请求自动登录
	 */
	private void requestAutoLogin() {
		// 未在登录中时提交登录请求
		if (!dataManager.isTokenMissing()) {
			// Skipped until the WeChat sign-in has left its code in the session; task 3 sends it.
			networkTask.startPolling(3,
					loginCallback);
		}
	}

	/**
	 * 根据账号密码更新登录按钮样式
	 */
	final void updateLoginButton() {
		Button loginButton = (Button) findViewById(R.id.o01_user_login_submit);
		// Only colours change here; clickability is left as it is, so the submit listener still
		// receives taps while a field is empty. For example, account "abc" with an empty password
		// takes this first branch.
		if (accountInput.length() < 1 || passwordInput.length() < 1) {
			// 修改不可点击按钮背景和文字颜色
			loginButton
					.setBackgroundColor(getResources().getColor(
							R.color.o02_register_button_un_clickable_background));
			loginButton
					.setTextColor(getResources()
							.getColor(
									R.color.o02_register_button_un_clickable_text));
		} else {
			// 修改可点击按钮背景和文字颜色
			loginButton.setBackgroundColor(getResources().getColor(
					R.color.o02_register_button_clickable_background));
			loginButton.setTextColor(getResources().getColor(
					R.color.o02_register_button_clickable_text));
		}
	}

	/**
	 * 登录请求回调
	 */
	com.bravoza.library.methods.networking.MessageHandler loginCallback = new LoginNetTask(O01_UserLoginActivity.this);

	/**
	 * 检测活动返回事件
	 *
	 * @param requestCode 请求编码
	 * @param resultCode  返回编码
	 * @param data        返回数据
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Super runs first for every result; weiboAuth.a is reached only when the client exists
		// and pendingAction is 1192994.
		super.onActivityResult(requestCode, resultCode, data);

		// 微博授权返回时交给授权对象处理
		if (weiboAuth != null && pendingAction == 1192994)
			weiboAuth.a(requestCode, resultCode, data);
	}

	@Override
	protected void onResume() {
		// 初始化控件
		initViews();
		// initViews runs before super.onResume(), so when a user is already present finish() is
		// requested during resume and the rest of the setup is skipped.
		super.onResume();
	}

}
