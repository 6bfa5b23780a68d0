/*
 * Links the list's pull gestures to comment requests on the shared page counter.
 */
package com.example.examda.module.consult.activity;

import com.bravoza.library.view.XListView.XListView;

class CommentsListListener implements XListView.IXListViewListener
{

	final C05_NewsComments comments;

	CommentsListListener(C05_NewsComments comments)
	{
		this.comments = comments;
	}

	// 加载
	@Override
	public void onLoadMore()
	{
		// Advances the page and polls with interval 3, which the callback appends to the current
		// list.
		comments.currentPage += 1;

		comments.networkTask.startPolling(3, comments.requestListener);
	}

	// 刷新
	@Override
	public void onRefresh()
	{
		// Back to page 1 with interval 2, which replaces the list.
		comments.currentPage = 1;

		comments.networkTask.startPolling(2, comments.requestListener);
	}
}
