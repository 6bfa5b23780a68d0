/*
 * Performs the delete-order request for one order and updates the orders screen. createMessage
 * calls StudyApi with the order id; onStart creates a loading dialog stored on the activity and
 * onFinish dismisses it. The handleError path marks the order as state 4 and reloads the list with
 * type 2, while handleSuccess shows msg.obj as text in a dialog.
 */
package com.example.examda.module.review.activity;

import android.os.Message;

import com.example.examda.api.StudyApi;
import com.example.examda.model.Order;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.MessageHandler;

class DeleteOrderTask extends MessageHandler {
	final DeleteConfirmListener listener;
	private final Order order;

	DeleteOrderTask(DeleteConfirmListener confirmListener, Order order) {
		this.listener = confirmListener;
		this.order = order;
	}

	@Override
	public Message createMessage() {
		return new StudyApi().deleteAllOrders(this.listener.listener.adapter.context,this.order.getOrdersId());
	}

	@Override
	public void handleError(Message message) {
		// State 4 makes OrderListAdapter show its state-4 status and hide the action bar even
		// before the reload returns.
		this.order.setStateTf(4);
		this.listener.listener.adapter.activity.networkTask.startPolling(2, this.listener.listener.adapter.activity.responseHandler);
		this.listener.listener.adapter.notifyDataSetChanged();
	}

	@Override
	public void handleSuccess(Message msg) {
		ConfirmDialog2.show(this.listener.listener.adapter.activity.activity,
				2131099840, (String) msg.obj, 2131099841, null);
	}

	@Override
	public void onFinish() {
		this.listener.listener.adapter.activity.loadingDialog.dismiss();
	}

	@Override
	public void onStart() {
		// Stores the dialog on the activity, and onFinish dismisses that same field.
		this.listener.listener.adapter.activity.loadingDialog = new LoadingDialog(
				this.listener.listener.adapter.context, 2131100368, false);
	}
}
