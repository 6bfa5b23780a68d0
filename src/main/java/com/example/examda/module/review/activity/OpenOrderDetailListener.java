/*
 * Opens the order detail screen for one order when its row is tapped, passing the order id as the
 * "msg" extra and starting it for a result with request code 24 on the orders activity.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.model.Order;

class OpenOrderDetailListener implements View.OnClickListener {
	final OrderListAdapter adapter;
	private final Order order;

	OpenOrderDetailListener(OrderListAdapter adapter, Order order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.adapter.activity.activity, R24_MyOrderdetailActivity.class);
		intent.putExtra("msg", this.order.getOrdersId());
		this.adapter.activity.startActivityForResult(intent, 24);
	}
}
