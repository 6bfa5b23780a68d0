/*
 * Connects the orders list's pull gestures: refresh restarts the order request as type 2, while
 * load-more has an empty body.
 */
package com.example.examda.module.review.activity;

import com.bravoza.library.view.XListView.XListView.IXListViewListener;

class OrderListRefreshListener implements IXListViewListener {
	final R23_MyOrdersListActivity activity;

	OrderListRefreshListener(R23_MyOrdersListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
	}

	@Override
	public void onRefresh() {
		this.activity.networkTask.startPolling(2, this.activity.responseHandler);
	}
}
