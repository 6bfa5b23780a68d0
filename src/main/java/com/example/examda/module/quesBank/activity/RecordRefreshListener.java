/*
 * Connects Q07_Record's pull list to loading. A refresh resets currentPage to 1 and loads with
 * code 2; load-more advances currentPage and loads with code 3. Both clear firstLoad before
 * starting.
 */
package com.example.examda.module.quesBank.activity;

import com.bravoza.library.view.XListView.XListView.IXListViewListener;

class RecordRefreshListener implements IXListViewListener {
	final Q07_Record	owner;

	RecordRefreshListener(final Q07_Record owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh() {
		owner.currentPage = 1;
		owner.firstLoad = false;
		owner.networkTask.startPolling(2, owner.loadCallback);

	}

	@Override
	public void onLoadMore() {
		owner.currentPage++;
		owner.firstLoad = false;
		owner.networkTask.startPolling(3, owner.loadCallback);

	}

}
