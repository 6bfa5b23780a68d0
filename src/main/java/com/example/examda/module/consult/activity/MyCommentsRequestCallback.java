/*
 * Loads the user's comments page by page for the my-comments screen, keyed by the task type in
 * networkTask.getInterval(). handleError applies each PageInfo to activity.items and updates
 * pull-to-load. handleSuccess reports failures: a retry screen on the first load, a toast
 * otherwise. The dispatch methods call down into one another until they reach handleSuccess.
 */
package com.example.examda.module.consult.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.NewsApi;
import com.example.examda.model.PageInfo;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.methods.util.ToastUtil;

import java.util.List;

/**
 * Task types: 1 first load, 2 refresh, 3 next page of the user's comments.
 */
class MyCommentsRequestCallback extends MessageHandler {
	final C23_MyComments activity;

	MyCommentsRequestCallback(C23_MyComments activity) {
		this.activity = activity;
	}

	@Override
	public Message createMessage() {
		// All three tasks send the same request, 10 per page, for the page in activity.pageIndex.
		return new NewsApi().getMyReviews(activity.activity, activity.pageIndex, 10);
	}

	@Override
	public void handleSuccess(Message message) {
		// Task 1 shows a full-screen retry, and later tasks show message.obj as a toast over the
		// list.
		if (activity.networkTask.getInterval() == 1) {
			activity.showErrorWithRetry(R.drawable.ic_error_cloud, activity.getString(R.string.error_connectionFailed), activity.requestCallback, true);
		} else {
			ToastUtil.show(activity.activity, (String) message.obj);
		}
	}

	@Override
	public void handleError(Message message) {
		// A null message changes nothing, including the pull-to-load state.
		if (message == null) {
			return;
		}
		int task = activity.networkTask.getInterval();
		PageInfo page = (PageInfo) message.obj;
		// Task 3 appends, and tasks 1 and 2 replace the list.
		if (task != 3) {
			activity.items.clear();
		}
		activity.items.addAll((List) page.getData());
		if (task == 1) {
			activity.showPlaceholder();
			// totalCount is refreshed only on task 1, so a refresh keeps the total from the first
			// load.
			activity.totalCount = page.getTotal();
			if (activity.items.size() <= 0) {
				activity.showError(R.drawable.ic_consult, activity.getString(R.string.commentEmpty));
			}
		}
		activity.adapter.notifyDataSetChanged();
		// Pull-to-load stays on while pageIndex is below the page count from getPageCount.
		if (activity.pageIndex < activity.getPageCount()) {
			activity.listView.setPullLoadEnable(true);
		} else {
			activity.listView.setPullLoadEnable(false);
		}
	}

	@Override
	public void onStart() {
		if (activity.networkTask.getInterval() == 1) {
			activity.showContentView();
		}
	}

	@Override
	public void onFinish() {
		// Only refresh and load-more have a list animation to stop.
		if (activity.networkTask.getInterval() != 1) {
			activity.listView.onLoad();
		}
	}

	@Override
	public void dispatchStatus(Message message) {
		// Task 1 stops at a full-screen error at each level. Other tasks fall through to
		// handleSuccess and its toast.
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
