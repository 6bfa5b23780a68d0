/*
 * Handles the result of the Alipay call started by PaymentCallback. Only a what of 9000 opens
 * R26_PayTheCallbackActivity. Any other value shows message.obj in a dialog and leaves the payment
 * screen open.
 */
package com.example.examda.module.review.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.wxapi.PayResultCallback;

class PayResultListener implements PayResultCallback {
	final PaymentCallback	parent;

	PayResultListener(PaymentCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onResult(Message message) {
		if (message.what == 9000) {
			// The extras carry the code and its text, the order id, the order's bmTime, and the
			// "type" that CallbackDoneClickListener reads.
			Intent intent = new Intent(parent.activity.activity, R26_PayTheCallbackActivity.class);
			intent.putExtra("what", message.what);
			intent.putExtra("obj", (String) message.obj);
			intent.putExtra("msg", parent.activity.getIntent().getStringExtra("msg"));
			intent.putExtra("bmTime", parent.activity.orderDetail.getBmTime());
			intent.putExtra("type", parent.activity.getIntent().getExtras().getInt("type"));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			parent.activity.startActivity(intent);
			// RESULT_OK is set before finish, so the order-detail screen that opened this one with
			// request code 9 receives it.
			parent.activity.dataManager.sendMessageBroadcast(parent.activity.activity, 4);
			parent.activity.setResult(Activity.RESULT_OK);
			parent.activity.finish();
		} else
			ConfirmDialog2.show(parent.activity.activity, R.string.tip4,
					(String) message.obj, 2131099841, null);
	}
}
