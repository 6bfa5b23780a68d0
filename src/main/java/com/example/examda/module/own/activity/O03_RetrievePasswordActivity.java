/*
 * Runs the password-reset screen. onCreate builds it once: a phone/code watcher, a password
 * watcher, click listeners on the resend-code, submit, final-submit and captcha-image views, and a
 * captcha image loaded through AccountApi. updateCodeButton, updateResetButton and
 * setButtonEnabled toggle clickability and colours of three buttons from the field contents.
 * Together with loadCaptcha they are package-visible, so the watcher and listener classes holding
 * this activity can reach them. resetCallback handles the reset response, and back asks for
 * confirmation while retrievePanelTwo is visible.
 */
package com.example.examda.module.own.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.api.AccountApi;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;

public class O03_RetrievePasswordActivity extends BaseActivity {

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
	 * 发送验证码设置的倒计时
	 */
	SendCodeCountDownTimer codeCountDown;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout must be set before initViews, since every findViewById there depends on it.
		super.onCreate(savedInstanceState);
		// 设置布局文件
		setContentView(R.layout.o03_retrieve_password_activity);
		// 设置标题状态
		showTextStatus(R.string.o03_title_status_retrieve_password,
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
		codeCountDown = new SendCodeCountDownTimer(this, 60 * 1000L, 1000L);
		// 创建输入框监听
		RetrievePhoneCodeWatcher pwd = new RetrievePhoneCodeWatcher(this);
		// As on the registration screen, one watcher instance serves phone and code and another
		// serves both password fields.
		RetrievePasswordWatcher cwd = new RetrievePasswordWatcher(this);
		// 查找并赋值输入框
		phoneInput = (EditText) findViewById(R.id.o03_retrieve_password_phone_input);
		// codeInput must be assigned before loadCaptcha runs, because loadCaptcha empties it
		// first.
		codeInput = (EditText) findViewById(R.id.o03_retrieve_password_code_input);
		newPasswordInput = (EditText) findViewById(R.id.o03_retrieve_password_new_password);
		confirmPasswordInput = (EditText) findViewById(R.id.o03_retrieve_password_confirm_password);
		// 为输入框绑定监听
		phoneInput.addTextChangedListener(pwd);
		codeInput.addTextChangedListener(pwd);
		newPasswordInput.addTextChangedListener(cwd);
		// The watchers are attached before loadCaptcha, so when it empties the code field that
		// change also reaches the phone/code watcher.
		confirmPasswordInput.addTextChangedListener(cwd);
		// 根据手机号和验证码更新按钮状态
		updateCodeButton();
		// 更新重设密码按钮状态
		updateResetButton();
		// 设置按钮可点击
		setButtonEnabled(true);
		// 为手机号验证按钮添加点击事件
		findViewById(R.id.o03_retrieve_password_resend_code)
				.setOnClickListener(new RetrievePasswordFirstClickListener(this));
		// 为重设密码按钮添加点击事件
		findViewById(R.id.o03_retrieve_password_submit)
				.setOnClickListener(new RetrievePasswordThirdClickListener(this));
		// 为提交按钮添加点击事件
		findViewById(R.id.o03_retrieve_password_final_submit)
				.setOnClickListener(new RetrievePasswordSecondClickListener(this));
		// 加载验证码图片
		loadCaptcha();
		// 为验证码图片添加点击事件
		findViewById(R.id.o03_retrieve_password_captcha_image)
				.setOnClickListener(new RetrievePasswordSubmitClickListener(this));
	}

	/**
	 * 加载验证码图片
	 */
	final void loadCaptcha() {
		// 清空验证码输入框
		codeInput.setText("");
		// 请求网络验证码
		new AccountApi().loadCaptcha(activity,
				(ImageView) findViewById(R.id.o03_retrieve_password_captcha_image),
				(ProgressBar) findViewById(R.id.o03_retrieve_password_captcha_progress),
				null);
	}

	/**
	 * 根据手机号和验证码输入框更新按钮状态
	 */
	final void updateCodeButton() {
		Button resendButton = (Button) findViewById(R.id.o03_retrieve_password_resend_code);
		// Same rule as registration: the trimmed phone must pass isPhoneNumber and the code needs at
		// least 4 characters. For example, "abc" keeps the button disabled.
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
			// Clickability follows the colours, so taps on the resend-code button are blocked
			// while it shows the unclickable colours.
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
	 * 根据输入框更新重设密码按钮状态
	 */
	final void updateResetButton() {
		// Only clickability and colours change; the two passwords are not compared with each other
		// here.
		Button resetButton = (Button) findViewById(R.id.o03_retrieve_password_submit);
		if (newPasswordInput.length() < 4 || confirmPasswordInput.length() < 6) {
			resetButton.setClickable(false);
			resetButton
					.setBackgroundColor(getResources()
							.getColor(
									R.color.o02_register_button_un_clickable_background));
			resetButton.setTextColor(getResources().getColor(
					R.color.o02_register_button_un_clickable_text));
		} else {
			resetButton.setClickable(true);
			resetButton
					.setBackgroundColor(getResources()
							.getColor(
									R.color.o02_register_button_clickable_background));
			resetButton.setTextColor(getResources().getColor(
					R.color.o02_register_button_clickable_text));
		}
	}

	/**
	 * 设置按钮状态
	 * 
	 * @param enabled 是否可点击
	 */
	final void setButtonEnabled(boolean enabled) {
		// Targets the final-submit button; initViews passes true so it starts clickable, and a
		// false call both blocks taps and greys it.
		Button submitButton = (Button) findViewById(R.id.o03_retrieve_password_final_submit);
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
	 * 重设密码结果回调
	 */
	com.bravoza.library.methods.networking.MessageHandler resetCallback = new RetrievePasswordTask(this);

	@Override
	public void onBackPressed() {
		// 查找并赋值确认信息栏
		View confirmPanel = findViewById(R.id.retrievePanelTwo);
		// Confirmation is asked only while retrievePanelTwo is visible; the dialog receives a
		// RetrievePasswordCloseClickListener for this activity.
		if (confirmPanel.getVisibility() == View.VISIBLE) {
			// 显示确认对话框
			ConfirmDialog2.show(activity, R.string.popup_mark, getString(R.string.o03_confirm_close_content),
							R.string.title_edit,
							R.string.popup_cancel_confirm,
							null,
							new RetrievePasswordCloseClickListener(
									O03_RetrievePasswordActivity.this));
		} else {
			// finish() is called directly; super.onBackPressed() is not invoked on either path.
			finish();
		}
	}
}
