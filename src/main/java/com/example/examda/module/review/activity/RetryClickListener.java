/*
 * Reloads the orders screen from the confirm dialog by restarting the host's networkTask as type 1
 * with host.loadCallback.
 */
package com.example.examda.module.review.activity;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final OrdersTaskCallback callback;

    RetryClickListener(OrdersTaskCallback ordersTaskCallback) {
        this.callback = ordersTaskCallback;
    }

    @Override
    public void onClick(View v) {
        this.callback.host.networkTask.startPolling(1, this.callback.host.loadCallback);
    }
}
