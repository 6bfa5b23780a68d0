/*
 * Asks for confirmation before deleting an order; ConfirmDialog2 is given resource ids for title
 * and button labels, and its confirm button gets a DeleteConfirmListener for this order.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.model.Order;
import com.example.examda.view.dialog.ConfirmDialog2;

class DeleteOrderClickListener implements View.OnClickListener {
	final OrderListAdapter adapter;
	private final Order order;

	DeleteOrderClickListener(OrderListAdapter adapter, Order order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View view) {
		ConfirmDialog2.show(this.adapter.context, 2131099840,
			this.adapter.activity.getString(2131100367),
			2131099841, 2131099650,new DeleteConfirmListener(this, order), null);
	}
}
