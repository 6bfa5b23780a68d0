/*
 * Closes the payment-result screen, first opening the orders list when the launching intent
 * carried type 1.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

class CallbackDoneClickListener implements View.OnClickListener {
	final R26_PayTheCallbackActivity	activity;

	CallbackDoneClickListener(R26_PayTheCallbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// getExtras() must be non-null. A missing "type" reads as 0 and skips the orders list.
		if (activity.getIntent().getExtras().getInt("type") == 1) {
			activity.startActivity(new Intent(activity.activity, R14_MyOrdersActivity.class));
		}
		activity.finish();
	}
}
