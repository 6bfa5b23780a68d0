/*
 * Maps list gestures to poller modes. Load-more advances pageIndex and runs mode 3, which appends.
 * Refresh resets pageIndex to 1 and runs mode 2, which replaces the list.
 */
package com.example.examda.module.consult.activity;

import com.bravoza.library.view.XListView.XListView.IXListViewListener;

class NewsListRefreshListener implements IXListViewListener {
	final NewsListFragment owner;
	
	NewsListRefreshListener(NewsListFragment fragment) {this.owner = fragment;}

	public void onLoadMore() {
		owner.pageIndex++;
		owner.loader.startPolling(3, owner.callback);
	}

	public void onRefresh() {
		owner.pageIndex = 1;
		owner.loader.startPolling(2, owner.callback);
	}
}
