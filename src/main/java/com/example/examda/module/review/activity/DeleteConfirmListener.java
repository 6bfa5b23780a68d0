/*
 * Runs when the user confirms deleting an order: it starts a new Poller with type 1 and a
 * DeleteOrderTask, which makes the delete call and updates the list.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.model.Order;
import com.bravoza.library.methods.networking.Poller;

class DeleteConfirmListener implements View.OnClickListener {
	final DeleteOrderClickListener listener;
	private final Order order;

	DeleteConfirmListener(DeleteOrderClickListener clickListener, Order order) {
		this.listener = clickListener;
		this.order = order;
	}

	@Override
	public void onClick(View view) {
		new Poller().startPolling(1, new DeleteOrderTask(this, order));
	}
}
