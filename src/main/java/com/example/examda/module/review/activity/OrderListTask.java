/*
 * Fetches the user's orders for the orders screen and shows them. createMessage passes the
 * launching intent's "isPay" int extra to StudyApi.getOrders, and handleError treats message.obj
 * as the order list and hands it to the adapter. For type 1 the dispatch methods and handleSuccess
 * replace the screen with a retry view; other types end in handleSuccess showing msg.obj as a
 * toast.
 */
package com.example.examda.module.review.activity;

import android.os.Message;

import com.example.examda.api.StudyApi;
import com.bravoza.library.methods.util.ToastUtil;
import com.bravoza.library.methods.networking.MessageHandler;

import java.util.List;

class OrderListTask extends MessageHandler {
	final R23_MyOrdersListActivity activity;

	OrderListTask(R23_MyOrdersListActivity activity) {
		this.activity = activity;
	}

	@Override
	public Message createMessage() {
		// The launching intent must carry extras, or getExtras returns null here.
		return new StudyApi().getOrders(this.activity.activity, this.activity.getIntent().getExtras().getInt("isPay"));
	}

	@Override
	public void dispatchMessage(Message message) {
		if (this.activity.networkTask.getInterval() == 1) {
			this.activity.showErrorWithRetry(2130837538, this.activity.getString(2131099843), this.activity.responseHandler, true);
		} else {
			handleSuccess(message);
		}
	}

	@Override
	public void dispatchResult(Message message) {
		if (this.activity.networkTask.getInterval() == 1) {
			this.activity.showErrorWithRetry(2130837540, this.activity.getString(2131099844), this.activity.responseHandler, true);
		} else {
			dispatchMessage(message);
		}
	}

	@Override
	public void dispatchStatus(Message message) {
		if (this.activity.networkTask.getInterval() == 1) {
			this.activity.showErrorWithRetry(2130837540, this.activity.getString(2131099844), this.activity.responseHandler, true);
		} else {
			dispatchResult(message);
		}
	}

	@Override
	public void handleError(Message message) {
		List list = (List) message.obj;
		// The empty-state screen appears only for an empty list on type 1 or 2; any other type
		// shows the list even when it is empty.
		if (this.activity.networkTask.getInterval() != 1 && this.activity.networkTask.getInterval() != 2 || list.size() > 0) {
			this.activity.showPlaceholder();
			this.activity.ordersAdapter.setItems(list);
		} else {
			this.activity.showError(2130837534, this.activity.getString(2131099852));
		}
	}

	@Override
	public void handleSuccess(Message message) {
		// A missing user shows a toast and finishes the screen, yet the lines below still run and
		// show their own error.
		if (this.activity.dataManager.isUserMissing(this.activity.activity)) {
			ToastUtil.show(this.activity.activity, 2131099915);
			this.activity.finish();
		}
		if (this.activity.networkTask.getInterval() == 1) {
			this.activity.showErrorWithRetry(2130837519, this.activity.getString(2131099845), this.activity.responseHandler, true);
		} else {
			ToastUtil.show(this.activity.activity, (String) message.obj);
		}
	}

	@Override
	public void onFinish() {
		this.activity.listView.onLoad();
	}

	@Override
	public void onStart() {
		if (this.activity.networkTask.getInterval() == 1) {
			this.activity.showContentView();
		}
	}
}
