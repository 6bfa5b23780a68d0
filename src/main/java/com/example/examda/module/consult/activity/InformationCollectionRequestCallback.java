/*
 * Runs every network task of the collection screen, choosing each step by
 * activity.networkTask.getInterval(), which holds the task type passed to startPolling.
 * createMessage builds the request. handleError applies a loaded page, or after a delete resets
 * edit mode and restarts as a refresh. handleSuccess reports a failure as a full-screen retry on
 * the first load and as a toast otherwise. The three dispatch methods call down into one another
 * to reach handleSuccess, except on the first load. onStart and onFinish pair the loading dialog
 * and the list's spinner by the same task checks.
 */
package com.example.examda.module.consult.activity;

import android.os.Message;
import android.view.View;

import com.example.examda.R;
import com.example.examda.api.NewsApi;
import com.example.examda.model.PageInfo;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.methods.util.ToastUtil;

import java.util.List;

/**
 * Task types: 1 first load, 2 refresh, 3 next page of collected news, 4 delete the ids in content.
 */
class InformationCollectionRequestCallback extends MessageHandler {
	final C21_InformationCollectionActivity activity;

	InformationCollectionRequestCallback(C21_InformationCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public Message createMessage() {
		Message message = null;
		// Tasks 1 to 3 send the same request and differ only in how the result is applied. Any
		// other task number leaves message null.
		switch (activity.networkTask.getInterval()) {
		case 1:
		case 2:
		case 3:
			// Asks for 10 items of page activity.pageIndex. The listeners set pageIndex before
			// starting the task.
			message = new NewsApi().getMyCollectedNews(activity.activity, activity.pageIndex, 10, activity.type);
			break;
		case 4:
			// activity.content holds the comma-separated ids built by
			// InformationSubmitClickListener.
			message = new NewsApi().cancelCollect(activity.activity, activity.content, activity.type);
			break;
		}
		return message;
	}

	@Override
	public void handleSuccess(Message message) {
		// Task 1 has no list to fall back on, so it replaces the screen with a retry view. Other
		// tasks keep the list and show message.obj as text.
		if (activity.networkTask.getInterval() == 1) {
			activity.showErrorWithRetry(R.drawable.ic_error_cloud, activity.getString(R.string.error_connectionFailed), activity.requestCallback, true);
		} else {
			ToastUtil.show(activity.activity, (String) message.obj);
		}
	}

	@Override
	public void handleError(Message message) {
		// For tasks 1 to 3 with a message, message.obj is a PageInfo. Task 4 reaches only the else
		// branch.
		int task = activity.networkTask.getInterval();
		if (message != null && task <= 3) {
			PageInfo page = (PageInfo) message.obj;
			// Tasks 1 and 2 replace the list, while task 3 appends the next page to what is
			// already shown.
			if (task != 3) {
				activity.items.clear();
			}
			activity.items.addAll((List) page.getData());
			if (task != 3) {
				// Total, hasMessage and the empty view are updated only when the list was
				// replaced, so paging doesn't reset them.
				activity.totalCount = page.getTotal();
				activity.hasMessage = activity.items.size() > 0;
				activity.showEmptyView();
			}
			// Only the first load turns on the placeholder and shows the empty-state error when
			// nothing came back.
			if (task == 1) {
				activity.showPlaceholder();
				if (activity.items.size() <= 0) {
					activity.showError(R.drawable.state_empty, activity.getString(R.string.x01_getDataEmpty));
				}
			}
			activity.adapter.notifyDataSetChanged();
			// Pull-to-load stays on while pages remain. For example, on page 2 of a 3-page
			// collection it is on, and after page 3 it turns off.
			if (activity.pageIndex < activity.getPageCount()) {
				activity.listView.setPullLoadEnable(true);
			} else {
				activity.listView.setPullLoadEnable(false);
			}
		} else if (task == 4) {
			// Deleted: leave edit mode and load the collection again from page 1.
			activity.records.clear();
			activity.findViewById(R.id.submit).setVisibility(View.GONE);
			activity.pageIndex = 1;
			// Restarts as task 2, so the refreshed page goes through the replace path above.
			activity.networkTask.startPolling(2, activity.requestCallback);
		}
	}

	@Override
	public void onStart() {
		if (activity.networkTask.getInterval() == 1) {
			activity.showContentView();
		}
		// Only task 4 runs with a blocking dialog. onFinish dismisses it under the same condition,
		// so every dialog created here is also closed.
		if (activity.networkTask.getInterval() > 3) {
			activity.loadingDialog = new LoadingDialog(activity.activity, R.string.dialogMessage, true);
		}
	}

	@Override
	public void onFinish() {
		if (activity.networkTask.getInterval() != 1) {
			// Tasks 2 to 4 end the list's refresh or load-more animation. Task 1 uses the
			// full-screen loading state instead.
			activity.listView.onLoad();
		}
		if (activity.networkTask.getInterval() > 3) {
			activity.loadingDialog.dismiss();
		}
	}

	@Override
	public void dispatchStatus(Message message) {
		// On task 1, each dispatch level shows the API error with retry. Other tasks pass down to
		// dispatchResult, then dispatchMessage, and then handleSuccess, which ends in a toast.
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
			// The last level of the chain shows a different empty-type error for task 1.
			activity.showErrorWithRetry(R.drawable.ic_error_none, activity.getString(R.string.errorNone), activity.requestCallback, true);
		} else {
			handleSuccess(message);
		}
	}
}
