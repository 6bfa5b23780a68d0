/*
 * Starts the payment screen for one order, passing type 0 and the order id as the "msg" extra, and
 * expects a result with request code 25 on the orders activity.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.model.Order;

class PayOrderClickListener implements View.OnClickListener {
	final OrderListAdapter adapter;
	private final Order order;

	PayOrderClickListener(OrderListAdapter adapter, Order order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(this.adapter.activity.activity, R25_PaymentActivity.class);
		intent.putExtra("type", 0);
		intent.putExtra("msg", this.order.getOrdersId());
		this.adapter.activity.startActivityForResult(intent, 25);
	}
}
