/*
 * Drives the registration requests as a MessageHandler keyed on
 * activity.networkTask.getInterval(), which uses the same numbers the click listeners pass to
 * startPolling. createMessage builds the AccountApi request for step 1 (check number), 2 (send
 * code) or 3 (register). onStart and onFinish manage the shared loadingDialog. handleError moves
 * the flow forward: step 1 starts step 2, step 2 starts the code countdown, and step 3 saves the
 * login and finishes. handleSuccess shows the returned text in a dialog.
 */
package com.example.examda.module.own.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.AccountApi;
import com.example.examda.store.PreferenceStore;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.MessageHandler;

/**
 * Spec: 网络请求及响应回调类<br />
 */
class RegisterNetworkTask extends MessageHandler {

	final O02_UserRegisterActivity activity;

	/**
	 * 网络请求及响应回调类的构造函数
	 * @param activity 注册Activity对象
	 */
	RegisterNetworkTask(O02_UserRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public Message createMessage() {
		// Any other step leaves message null, and that null is returned.
		Message message = null;

		switch (activity.networkTask.getInterval()) {
		case 1:
			message = new AccountApi().checkUsername(activity.activity, 
					activity.phoneInput.getText().toString().trim());
			break;
		case 2:
			message = new AccountApi().sendPhoneCode(activity.activity, 
					activity.phoneInput.getText().toString().trim());
			break;
		case 3:
			message = new AccountApi().register(activity.activity, 
					activity.phoneInput.getText().toString().trim(), 
					activity.newPasswordInput.getText().toString().trim(), 
					activity.codeInput.getText().toString().trim());
			break;
		}

		return message;
	}

	@Override
	public void handleSuccess(Message message) {
		
		switch (activity.networkTask.getInterval()) {
		case 1:
			// onFinish skips step 1, so on this path step 1's loading dialog is closed here
			// instead.
			activity.loadingDialog.dismiss();
			break;
		}

		ConfirmDialog2.show(activity.activity, R.string.tips, 
				(String) message.obj, R.string.ok, new RegisterDoneClickListener(this));
	}

	@Override
	public void handleError(Message message) {
		switch (activity.networkTask.getInterval()) {
		case 1:
			// Chains straight into step 2 with the same callback. Step 1's loading dialog stays
			// open, because onStart creates none for step 2.
			activity.networkTask.startPolling(2, activity.registerCallback);
			break;
		case 2:
			activity.codeCountDown.start();
			break;
		case 3:
			// Saves the trimmed phone as the login user, stores the password with the phone as
			// key, records the account user type, and then closes the screen.
			PreferenceStore preferenceStore = new PreferenceStore(activity.activity);
			preferenceStore.saveLoginUser(activity.phoneInput.getText().toString().trim());
			preferenceStore.putValue(activity.phoneInput.getText().toString().trim(), 
					activity.newPasswordInput.getText().toString().trim());
			preferenceStore.saveLoginUserType("ZHANGHAO");
			
			activity.finish();
			break;
		}
	}

	@Override
	public void onStart() {
		String loadingText = "";

		switch (activity.networkTask.getInterval()) {
		case 1:
			loadingText = activity.getString(R.string.dataCheckTips);
			break;
		case 3:
			loadingText = activity.getString(R.string.dataCommitTips);
			break;
		}
		
		// 发送验证码沿用检查手机号时的加载框
		if(activity.networkTask.getInterval() != 2) {
			activity.loadingDialog = 
					new LoadingDialog(activity.activity, loadingText, false);
		}
	}

	@Override
	public void onFinish() {
		// Skipping step 1 keeps its dialog alive into step 2, and step 2's onFinish then dismisses
		// that same dialog.
		if(activity.networkTask.getInterval() != 1) {
			activity.loadingDialog.dismiss();
		}
	}
	
}
