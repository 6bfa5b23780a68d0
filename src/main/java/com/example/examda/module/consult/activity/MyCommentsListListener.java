/*
 * Connects the my-comments list's gestures to tasks 2 and 3 of its request callback.
 */
package com.example.examda.module.consult.activity;

import com.bravoza.library.view.XListView.XListView;

class MyCommentsListListener implements XListView.IXListViewListener {
	final C23_MyComments activity;

	MyCommentsListListener(C23_MyComments activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		// Refresh resets to page 1 before polling, and load-more advances the page first.
		activity.pageIndex = 1;
		activity.networkTask.startPolling(2, activity.requestCallback);
	}

	@Override
	public void onLoadMore() {
		activity.pageIndex++;
		activity.networkTask.startPolling(3, activity.requestCallback);
	}
}
