/*
 * Runs the registration screen, built once in onCreate: four inputs, one watcher shared by the
 * phone and code fields, another shared by the two password fields, and click listeners for the
 * resend-code, register, submit and agreement views. Three methods toggle clickability and colours
 * from field contents: updateCodeButton for phone plus code, updateRegisterButton for password
 * lengths, and setButtonEnabled for the submit button. They are package-visible so the watcher and
 * listener classes that receive this activity can reach them. registerCallback is created with the
 * instance for the registration response, and back asks for confirmation while panelTwo is
 * showing.
 */
package com.example.examda.module.own.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;

public class O02_UserRegisterActivity extends BaseActivity {

	/**
	 * 手机号输入框
	 */
	EditText phoneInput;
	/**
	 * 验证码输入框
	 */
	EditText codeInput;
	/**
	 * 新密码输入框
	 */
	EditText newPasswordInput;
	/**
	 * 确认密码输入框
	 */
	EditText confirmPasswordInput;
	/**
	 * 提交时的进度对话框
	 */
	LoadingDialog loadingDialog;
	/**
	 * 获取验证码的倒计时
	 */
	ResendCodeCountDownTimer codeCountDown;


	/**
	 * initViews runs once here, after the layout is set, so listeners are attached a single time
	 * per activity instance.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置布局文件
		setContentView(R.layout.o02_user_register_activity);
		// 设置标题状态
		showTextStatus(R.string.o02_title_status_register,
				R.color.o01_title_background_skin,
				R.color.o02_title_text_skin);
		// 设置侧滑手势
		enableGesture(R.drawable.shadow_reverse);
		// 初始化视图
		initViews();
	}

	/**
	 * 初始化视图
	 */
	private void initViews() {
		// 创建发送验证码倒计时
		codeCountDown = new ResendCodeCountDownTimer(this, 60 * 1000L, 1000L);
		// 创建输入框监听
		RegisterPhoneCodeWatcher pwd = new RegisterPhoneCodeWatcher(this);
		// One watcher instance serves both phone and code fields and the other both password
		// fields, so an edit in either field of a pair reaches the same object.
		RegisterPasswordWatcher cwd = new RegisterPasswordWatcher(this);
		// 查找并赋值输入框
		phoneInput = (EditText) findViewById(R.id.o02_register_phone_input);
		// The inputs must be assigned before updateCodeButton and updateRegisterButton run below,
		// since both read these fields.
		codeInput = (EditText) findViewById(R.id.o02_register_code_input);
		newPasswordInput = (EditText) findViewById(R.id.o02_register_new_password);
		confirmPasswordInput = (EditText) findViewById(R.id.o02_register_confirm_password);
		// 为输入框绑定监听
		phoneInput.addTextChangedListener(pwd);
		codeInput.addTextChangedListener(pwd);
		newPasswordInput.addTextChangedListener(cwd);
		confirmPasswordInput.addTextChangedListener(cwd);
		// 根据手机号和验证码更新按钮状态
		updateCodeButton();
		// 更新注册按钮状态
		updateRegisterButton();
		// 设置按钮可点击
		setButtonEnabled(true);
		// 为手机号验证按钮添加点击事件
		findViewById(R.id.o02_phone_check_resend_code)
				.setOnClickListener(new RegisterPanelClickListener(this));
		// 为注册按钮添加点击事件
		findViewById(R.id.o02_password_match_register)
				.setOnClickListener(new PasswordMatchClickListener(this));
		// 为提交按钮添加点击事件
		findViewById(R.id.o02_submit)
				.setOnClickListener(new PhoneCheckClickListener(this));
		// 查找并为服务协议添加点击监听
		OpenServiceAgreementClickListener sec = new OpenServiceAgreementClickListener(
				O02_UserRegisterActivity.this);
		// A single OpenServiceAgreementClickListener instance handles both agreement views.
		findViewById(R.id.o02_middle_box_contain_agreement).setOnClickListener(
				sec);
		findViewById(R.id.o02_password_match_agreement).setOnClickListener(sec);
	}

	/**
	 * 设置提交按钮是否可点击
	 * 
	 * @param enabled 是否可点击
	 */
	final void setButtonEnabled(boolean enabled) {
		// Clickability and colours change together; initViews passes true, so submit starts
		// clickable even while every field is empty.
		Button submitButton = (Button) findViewById(R.id.o02_submit);
		if (enabled) {
			submitButton.setClickable(true);
			submitButton
					.setBackgroundColor(getResources()
							.getColor(
									R.color.o02_register_button_clickable_background));
			submitButton.setTextColor(getResources().getColor(
					R.color.o02_register_button_clickable_text));
		} else {
			submitButton.setClickable(false);
			submitButton
					.setBackgroundColor(getResources()
							.getColor(
									R.color.o02_register_button_un_clickable_background));
			submitButton.setTextColor(getResources().getColor(
					R.color.o02_register_button_un_clickable_text));
		}
	}

	/**
	 * 注册请求自定义信息处理
	 */
	com.bravoza.library.methods.networking.MessageHandler registerCallback  = new RegisterNetworkTask(this);

	/**
	 * 根据手机号和验证码输入框更新按钮状态
	 */
	final void updateCodeButton() {
		// Enabled only when the trimmed phone text passes the isPhoneNumber check and the code has at
		// least 4 characters. For example, a passing phone with "123" stays disabled.
		Button resendButton = (Button) findViewById(R.id.o02_phone_check_resend_code);
		// 检测手机号码和验证码位数
		if (!new com.bravoza.library.methods.util.NetworkChecker().isPhoneNumber(phoneInput.getText().toString().trim())
				|| codeInput.length() < 4) {
			resendButton.setClickable(false);
			resendButton
					.setBackgroundColor(getResources()
							.getColor(
									R.color.o02_register_button_un_clickable_background));
			resendButton.setTextColor(getResources().getColor(
					R.color.o02_register_button_un_clickable_text));
		} else {
			// Clickability is set along with the colours, so a disabled state here also blocks
			// taps, unlike the sign-in screen's button.
			resendButton.setClickable(true);
			resendButton
					.setBackgroundColor(getResources()
							.getColor(
									R.color.o02_register_button_clickable_background));
			resendButton.setTextColor(getResources().getColor(
					R.color.o02_register_button_clickable_text));
		}
	}

	/**
	 * 根据输入框更新注册按钮状态
	 */
	final void updateRegisterButton() {
		Button registerButton = (Button) findViewById(R.id.o02_password_match_register);
		// Both password fields need at least 6 characters; their contents are not compared here.
		// For example, lengths 6 and 5 keep the button unclickable.
		if (newPasswordInput.length() < 6 || confirmPasswordInput.length() < 6) {
			// 设置注册按钮状态为不可点击
			registerButton.setClickable(false);
			registerButton
					.setBackgroundColor(getResources()
							.getColor(
									R.color.o02_register_button_un_clickable_background));
			registerButton.setTextColor(getResources().getColor(
					R.color.o02_register_button_un_clickable_text));
		} else {
			// 设置注册按钮状态为可点击
			registerButton.setClickable(true);
			registerButton
					.setBackgroundColor(getResources()
							.getColor(
									R.color.o02_register_button_clickable_background));
			registerButton.setTextColor(getResources().getColor(
					R.color.o02_register_button_clickable_text));
		}
	}

	@Override
	public void onBackPressed() {
		// 查找并赋值密码匹配界面
		View passwordPanel = findViewById(R.id.panelTwo);
		// Confirmation is asked only while panelTwo is visible; the dialog gets a
		// FinishActivityClickListener for this activity.
		if (passwordPanel.getVisibility() == View.VISIBLE) {
			// 显示确认对话框
			ConfirmDialog2.show(activity, R.string.popup_mark, getString(R.string.o02_confirm_back_content), R.string.title_edit,
							R.string.popup_cancel_confirm,
							null,
							new FinishActivityClickListener(
									O02_UserRegisterActivity.this));
		} else {
			// finish() is called directly, and super.onBackPressed() is not invoked in either
			// branch.
			finish();
		}
	}
}
