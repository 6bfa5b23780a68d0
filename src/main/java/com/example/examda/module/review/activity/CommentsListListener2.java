/*
 * Drives pull-to-refresh and load-more for the comments list by adjusting currentPage on
 * R22_MoreComments and starting a request.
 */
package com.example.examda.module.review.activity;

import com.bravoza.library.view.XListView.XListView.IXListViewListener;

class CommentsListListener2 implements IXListViewListener {
	final R22_MoreComments comments;

	CommentsListListener2(R22_MoreComments comments) {
		this.comments = comments;
	}

	@Override
	public void onLoadMore() {
		// The page is bumped first, so the type 3 request fetches the following page and
		// MoreCommentsTask appends rather than clears.
		this.comments.currentPage = (1 + this.comments.currentPage);
		this.comments.networkTask.startPolling(3, this.comments.responseHandler);
	}

	@Override
	public void onRefresh() {
		this.comments.currentPage = 1;
		this.comments.networkTask.startPolling(2, this.comments.responseHandler);
	}
}
