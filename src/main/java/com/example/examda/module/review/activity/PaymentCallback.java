/*
 * Runs R25_PaymentActivity's network steps, chosen by networkTask.getInterval(). At 1 it fetches
 * the order named by the "msg" extra and binds it. At any other value it requests an Alipay sign
 * and passes the string to ShareHelper.payWithAlipay, which reports to PayResultListener.
 */
package com.example.examda.module.review.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.StudyApi;
import com.example.examda.model.Order;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.example.examda.wxapi.ShareHelper;
import com.bravoza.library.methods.networking.MessageHandler;

class PaymentCallback extends MessageHandler {
	final R25_PaymentActivity	activity;

	PaymentCallback(R25_PaymentActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public Message createMessage() {
		StudyApi api = new StudyApi();
		if (activity.networkTask.getInterval() == 1)
			return api.getPay(activity.activity, activity.getIntent().getStringExtra("msg"));
		else
			return api.buildAlipaySign(activity.activity, activity.getIntent().getStringExtra("msg"), 1);
	}

	@Override
	public void handleSuccess(Message message) {
		// At 1 this is the full-screen retry error. In the sign step, message.obj is text shown in
		// a dialog.
		if (activity.networkTask.getInterval() == 1)
			activity.showErrorWithRetry(R.drawable.bofanging, activity.getString(R.string.m16), activity.responseHandler, true);
		else
			ConfirmDialog2.show(activity.activity, R.string.tip4, (String) message.obj, 2131099841, null);
	}

	@Override
	public void handleError(Message message) {
		if (activity.networkTask.getInterval() == 1) {
			activity.showPlaceholder();
			// orderDetail must be set before bindView, and PayResultListener later reads its
			// bmTime.
			activity.orderDetail = (Order) message.obj;
			activity.bindView();
		} else
			new ShareHelper().payWithAlipay(activity.activity, new PayResultListener(this), (String) message.obj);
	}

	@Override
	public void onStart() {
		if (activity.networkTask.getInterval() == 1)
			activity.showContentView();
		else
			activity.loadingDialog = new LoadingDialog(activity.activity, R.string.tip9, false);
	}

	@Override
	public void onFinish() {
		if (activity.networkTask.getInterval() != 1)
			activity.loadingDialog.dismiss();
	}

	@Override
	public void dispatchStatus(Message message) {
		if (activity.networkTask.getInterval() == 1)
			activity.showErrorWithRetry(R.drawable.miss, activity.getString(R.string.m15), activity.responseHandler, true);
		else
			dispatchResult(message);
	}

	@Override
	public void dispatchResult(Message message) {
		// Outside interval 1, the chain runs dispatchStatus, dispatchResult, dispatchMessage, then
		// handleSuccess, so every dispatch path ends in the dialog.
		if (activity.networkTask.getInterval() == 1)
			activity.showErrorWithRetry(R.drawable.miss, activity.getString(R.string.m15), activity.responseHandler, true);
		else
			dispatchMessage(message);
	}

	@Override
	public void dispatchMessage(Message message) {
		if (activity.networkTask.getInterval() == 1)
			activity.showErrorWithRetry(R.drawable.load, activity.getString(R.string.m14), activity.responseHandler, true);
		else
			handleSuccess(message);
	}
}
