/*
 * Starts the payment activity's networkTask again with 2, reusing its responseHandler for this
 * run.
 */
package com.example.examda.module.review.activity;

import android.view.View;

class PaymentMethodClickListener implements View.OnClickListener {
	final R25_PaymentActivity	activity;

	PaymentMethodClickListener(R25_PaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.networkTask.startPolling(2, activity.responseHandler);
	}
}
