/*
 * Loads the order by the activity's orderId and binds it to R24_MyOrderdetailActivity. When
 * networkTask.getInterval() is 1, handleSuccess and each dispatch method show a full-screen error
 * whose retry reuses responseHandler. Otherwise the dispatch methods route through dispatchResult
 * to handleSuccess, which toasts message.obj.
 */
package com.example.examda.module.review.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.StudyApi;
import com.example.examda.model.Order;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.methods.util.ToastUtil;

class OrderDetailCallback extends MessageHandler {
	final R24_MyOrderdetailActivity	activity;

	OrderDetailCallback(R24_MyOrderdetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public Message createMessage() {
		return new StudyApi().getOrderInfo(activity.activity, activity.orderId);
	}

	@Override
	public void handleSuccess(Message message) {
		// With the user missing, a toast is shown and the activity finishes. The interval check
		// below still runs afterwards.
		if (activity.dataManager.isUserMissing(activity.activity)) {
			ToastUtil.show(activity.activity, 2131099915);
			activity.finish();
		}

		if (activity.networkTask.getInterval() == 1)
			activity.showErrorWithRetry(R.drawable.bofanging, activity.getString(R.string.m16), activity.responseHandler, true);
		else
			ToastUtil.show(activity.activity, (String) message.obj);
	}

	@Override
	public void handleError(Message message) {
		// message.obj carries the Order here. Null shows the empty-state error, and only a
		// non-null order reaches bindOrderDetail.
		Order order = (Order) message.obj;
		if (order == null)
			activity.showError(R.drawable.meiyoudao, activity.getString(R.string.m22));
		else {
			activity.showPlaceholder();
			activity.bindOrderDetail(order);
		}
	}

	@Override
	public void onStart() {
		activity.showContentView();
	}

	@Override
	public void dispatchStatus(Message message) {
		// Outside interval 1, dispatchStatus and dispatchMessage both pass through dispatchResult
		// to handleSuccess.
		if (activity.networkTask.getInterval() == 1)
			activity.showErrorWithRetry(R.drawable.miss, activity.getString(R.string.m15), activity.responseHandler, true);
		else
			dispatchResult(message);
	}

	@Override
	public void dispatchResult(Message message) {
		if (activity.networkTask.getInterval() == 1)
			activity.showErrorWithRetry(R.drawable.miss, activity.getString(R.string.m15), activity.responseHandler, true);
		else
			handleSuccess(message);
	}

	@Override
	public void dispatchMessage(Message message) {
		if (activity.networkTask.getInterval() == 1)
			activity.showErrorWithRetry(R.drawable.load, activity.getString(R.string.m14), activity.responseHandler, true);
		else
			dispatchResult(message);
	}
}
