/*
 * Opens the payment screen for the current order.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

class OpenPaymentClickListener implements View.OnClickListener {
	final R24_MyOrderdetailActivity	activity;

	OpenPaymentClickListener(R24_MyOrderdetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, R25_PaymentActivity.class);
		// PaymentCallback and PayResultListener read this "msg" extra as the order id.
		// PayResultListener sets the RESULT_OK that comes back under request code 9.
		intent.putExtra("msg", activity.orderId);
		activity.startActivityForResult(intent, 9);
	}
}
