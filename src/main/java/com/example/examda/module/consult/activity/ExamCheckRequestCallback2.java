/*
 * Serves the exam-check screen's poller: it builds the links request and applies the answer to the
 * screen's items, adapter and web view. createMessage sends the same request whatever the task
 * number. The list data arrives in handleError. The dispatch methods fall through to
 * handleSuccess, which toasts the text for later tasks; on the first load they show a retry panel
 * instead.
 */
package com.example.examda.module.consult.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.NewsApi;
import com.example.examda.model.LinkItem;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.methods.util.ToastUtil;

import java.util.List;

/**
 * Task 1 loads the exam-check links for the chosen subject and city; the first one opens in the
 * web view.
 */
class ExamCheckRequestCallback2 extends MessageHandler {
	final C22_ExamCheck activity;

	ExamCheckRequestCallback2(C22_ExamCheck activity) {
		this.activity = activity;
	}

	@Override
	public Message createMessage() {
		// The class id comes from the stored class marks, and the area code is turned into a
		// string with + "".
		return new NewsApi().getHookLocator(activity.activity, activity.dataManager.getClassMarks(activity.activity).getClassId(),
				activity.dataManager.getArea(activity.activity).getAreaCode() + "");
	}

	@Override
	public void handleSuccess(Message message) {
		if (activity.networkTask.getInterval() == 1) {
			activity.showErrorWithRetry(R.drawable.ic_error_cloud, activity.getString(R.string.error_connectionFailed), activity.requestCallback, true);
		} else {
			ToastUtil.show(activity.activity, (String) message.obj);
		}
	}

	@Override
	public void handleError(Message message) {
		activity.showPlaceholder();
		activity.items.clear();
		activity.items.addAll((List) message.obj);
		// An empty answer shows the empty-state panel instead. Otherwise the list is redrawn and
		// the first link loads without a tap.
		if (activity.items.size() > 0) {
			activity.adapter.notifyDataSetChanged();
			activity.webView.loadUrl(((LinkItem) activity.items.get(0)).getUrl());
		} else {
			activity.showError(R.drawable.state_empty, activity.getString(R.string.x01_getDataEmpty));
		}
	}

	@Override
	public void onStart() {
		// Only the first load switches the screen to its content view.
		if (activity.networkTask.getInterval() == 1) {
			activity.showContentView();
		}
	}

	@Override
	public void dispatchStatus(Message message) {
		if (activity.networkTask.getInterval() == 1) {
			activity.showErrorWithRetry(R.drawable.error_wifi, activity.getString(R.string.errorAPI), activity.requestCallback, true);
		} else {
			dispatchResult(message);
		}
	}

	@Override
	public void dispatchResult(Message message) {
		if (activity.networkTask.getInterval() == 1) {
			activity.showErrorWithRetry(R.drawable.error_wifi, activity.getString(R.string.errorAPI), activity.requestCallback, true);
		} else {
			dispatchMessage(message);
		}
	}

	@Override
	public void dispatchMessage(Message message) {
		if (activity.networkTask.getInterval() == 1) {
			activity.showErrorWithRetry(R.drawable.ic_error_none, activity.getString(R.string.errorNone), activity.requestCallback, true);
		} else {
			handleSuccess(message);
		}
	}
}
