/*
 * Connects the reply list's pull-to-refresh and load-more gestures to the host's poller. It sets
 * the page and the task number that the request callback then reads.
 */
package com.example.examda.module.consult.activity;

import com.bravoza.library.view.XListView.XListView;

class CommentListListener implements XListView.IXListViewListener {
	final C06_MoreComments host;

	CommentListListener(C06_MoreComments host) {
		this.host = host;
	}

	@Override
	public void onRefresh() {
		// A refresh restarts from page 1 as task 2, which replaces the list.
		host.pageIndex = 1;
		host.networkTask.startPolling(2, host.messageHandler);
	}

	@Override
	public void onLoadMore() {
		// The page goes up first; task 3 appends it.
		host.pageIndex++;
		host.networkTask.startPolling(3, host.messageHandler);
	}
}
