/*
 * Runs the password-recovery requests as a MessageHandler keyed on
 * activity.networkTask.getInterval(). Step 1 verifies the account with phone and code, step 2
 * sends a phone code, step 3 calls verifyMobile with the new password, and step 4 resets with the
 * confirmed password. handleError advances the flow: step 1 slides to the second panel, step 2
 * starts the countdown, step 3 chains into step 4, and step 4 shows a closing dialog.
 * handleSuccess shows the returned text instead.
 */
package com.example.examda.module.own.activity;

import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.example.examda.R;
import com.example.examda.api.AccountApi;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.MessageHandler;

/**
 * Spec: 网络请求及响应回调类<br />
 */
class RetrievePasswordTask extends MessageHandler {

	final O03_RetrievePasswordActivity activity;

	/**
	 * 网络请求及响应回调类的构造函数
	 * @param activity 找回密码Activity对象
	 */
	RetrievePasswordTask(O03_RetrievePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public Message createMessage() {
		// Steps outside 1 to 4 leave the message null.
		Message message = null;

		switch (activity.networkTask.getInterval()) {
		case 1:
			message = new AccountApi().verifyAccount(activity.activity, 
					activity.phoneInput.getText().toString().trim(), 
					activity.codeInput.getText().toString().trim());
			break;
		case 2:
			message = new AccountApi().sendMobileCode(activity.activity, 
					activity.phoneInput.getText().toString().trim());
			break;
		case 3:
			message = new AccountApi().verifyMobile(activity.activity, 
					activity.newPasswordInput.getText().toString().trim());
			break;
		case 4:
			message = new AccountApi().resetPassword(activity.activity, 
					activity.confirmPasswordInput.getText().toString().trim());
			break;
		}

		return message;
	}

	@Override
	public void handleSuccess(Message message) {
		switch (activity.networkTask.getInterval()) {
		case 1:
			activity.loadCaptcha();
			break;
		case 3:
			// onFinish skips step 3, so on this path its loading dialog is closed here.
			activity.loadingDialog.dismiss();
			break;
		}

		ConfirmDialog2.show(activity.activity, R.string.tips, 
				(String) message.obj, R.string.ok, new RetrieveDoneClickListener(this));
	}

	@Override
	public void handleError(Message message) {
		switch (activity.networkTask.getInterval()) {
		case 1:
			/*
			 * 初始化找回密码第一个和第二个面板切换的动画
			 */
			Animation outAnimation = AnimationUtils.loadAnimation(activity.activity, R.anim.left_out);
			Animation inAnimation = AnimationUtils.loadAnimation(activity.activity, R.anim.right_in);

			View viewOut = activity.findViewById(R.id.retrievePanelOne);
			View viewIn = activity.findViewById(R.id.retrievePanelTwo);
			viewIn.setVisibility(View.VISIBLE);

			viewOut.startAnimation(outAnimation);
			viewIn.startAnimation(inAnimation);

			// The listener hides retrievePanelOne once its slide-out ends, leaving only panel two
			// visible.
			outAnimation.setAnimationListener(new RetrievePanelAnimationListener(this, viewOut));
			break;
		case 2:
			activity.codeCountDown.start();
			break;
		case 3:
			// Step 4 reuses step 3's loading dialog, which step 3's onFinish left open and step
			// 4's onFinish dismisses.
			activity.networkTask.startPolling(4, activity.resetCallback);
			break;
		case 4:
			// This dialog's button always finishes the screen, through
			// RetrieveFinishClickListener.
			ConfirmDialog2.show(activity.activity, R.string.tips, 
					(String) message.obj, R.string.ok, new RetrieveFinishClickListener(this));
			break;
		}
	}

	@Override
	public void onStart() {
		String loadingText = "";

		switch (activity.networkTask.getInterval()) {
		case 1:
			loadingText = activity.getString(R.string.captchaChecking);
			break;
		case 2:
			loadingText = activity.getString(R.string.dataCheckTips);
			break;
		case 3:
			loadingText = activity.getString(R.string.dataCommitTips);
			break;
		}
		
		// 重置密码沿用上一步提交数据时的加载框
		if(activity.networkTask.getInterval() != 4) {
			activity.loadingDialog = 
					new LoadingDialog(activity.activity, loadingText, false);
		}
	}

	@Override
	public void onFinish() {
		// Skipping step 3 keeps its dialog open for step 4; for steps 1, 2 and 4 the dialog is
		// dismissed here.
		if(activity.networkTask.getInterval() != 3) {
			activity.loadingDialog.dismiss();
		}
	}
	
}
