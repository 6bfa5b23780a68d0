/*
 * Handles network callbacks for C10_ExamCheck, and each method picks its reaction from the request
 * type returned by networkTask.getInterval(). createMessage builds no request for any type and
 * returns null. For types other than 1, dispatchStatus passes to dispatchResult, that passes to
 * dispatchMessage, and that passes to handleSuccess, which toasts the message. Type 1 stops at the
 * first step with a full-screen retry view. onStart and onFinish share the loadingDialog field for
 * types above 3.
 */
package com.example.examda.module.consult.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.util.ToastUtil;
import com.bravoza.library.methods.networking.MessageHandler;

class ExamCheckRequestCallback extends MessageHandler {
	final C10_ExamCheck examCheck;

	ExamCheckRequestCallback(C10_ExamCheck examCheck) {
		this.examCheck = examCheck;
	}

	@Override
	public Message createMessage() {
		// Every type falls through to default, so no request message is ever produced here.
		Message messageResult = null;
		switch (examCheck.networkTask.getInterval()) {
			default:
				break;
		}
		return messageResult;
	}

	@Override
	public void handleSuccess(Message message) {
		if (examCheck.networkTask.getInterval() == 1) {
			// Type 1 replaces the screen with the tourist-mode image and tip, with a retry through
			// messageHandler.
			examCheck.showErrorWithRetry(R.drawable.tourist_mode, examCheck.getString(R.string.tourist_mode_tip), examCheck.messageHandler, true);
		} else {
			// message.obj must be a String for every type other than 1, because it is cast and
			// shown as a toast.
			ToastUtil.show(examCheck.activity, (String) message.obj);
		}
	}

	@Override
	public void handleError(Message message) {
	}

	@Override
	public void onStart() {
		if (examCheck.networkTask.getInterval() == 1) {
			// Type 1 switches to the content view before the request runs.
			examCheck.showContentView();
		}
		// Only types above 3 get a loading dialog. onFinish dismisses it for the same types, so
		// both checks must stay in step.
		if (examCheck.networkTask.getInterval() > 3) {
			examCheck.loadingDialog = new LoadingDialog(examCheck.activity, R.string.loading_dialog_style, true);
		}
	}

	@Override
	public void onFinish() {
		if (examCheck.networkTask.getInterval() > 3) {
			examCheck.loadingDialog.dismiss();
		}
	}

	@Override
	public void dispatchStatus(Message message) {
		if (examCheck.networkTask.getInterval() == 1) {
			examCheck.showErrorWithRetry(R.drawable.icon_network_error, examCheck.getString(R.string.load_fail_tip), examCheck.messageHandler, true);
		} else {
			dispatchResult(message);
		}
	}

	@Override
	public void dispatchResult(Message message) {
		if (examCheck.networkTask.getInterval() == 1) {
			examCheck.showErrorWithRetry(R.drawable.icon_network_error, examCheck.getString(R.string.load_fail_tip), examCheck.messageHandler, true);
		} else {
			dispatchMessage(message);
		}
	}

	@Override
	public void dispatchMessage(Message message) {
		if (examCheck.networkTask.getInterval() == 1) {
			// This is the end of the chain. Type 1 gets the loading_fail image, and other types go
			// on to handleSuccess.
			examCheck.showErrorWithRetry(R.drawable.loading_fail, examCheck.getString(R.string.load_fail), examCheck.messageHandler, true);
		} else {
			handleSuccess(message);
		}
	}
}
