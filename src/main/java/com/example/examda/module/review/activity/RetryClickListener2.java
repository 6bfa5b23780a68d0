/*
 * Confirm action for the price-check failure dialog: it restarts the purchase-orders activity's
 * poller in mode 1 with its load callback.
 */
package com.example.examda.module.review.activity;

import android.view.View;

class RetryClickListener2 implements View.OnClickListener {
    final SubmitOrderTask parent;

    RetryClickListener2(SubmitOrderTask submitOrderTask) {
        this.parent = submitOrderTask;
    }

    @Override
    public void onClick(View arg0) {
        this.parent.activity.networkTask.startPolling(1, this.parent.activity.loadCallback);
    }
}
