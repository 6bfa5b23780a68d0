package com.example.examda.module.consult.activity;

import com.bravoza.library.view.XListView.XListView.IXListViewListener;

class WeeklyListViewListener implements IXListViewListener {
	final C12_Weekly weekly;

	WeeklyListViewListener(C12_Weekly weekly) {
		this.weekly = weekly;
	}

	@Override
	public void onLoadMore() {
		// Type 3 appends, using filterText as the cursor.
		weekly.networkTask.startPolling(3, weekly.messageHandler);
	}

	@Override
	public void onRefresh() {
		// filterText is cleared first so the refresh requests the first page. Type 2 then replaces
		// the list.
		weekly.filterText = "";
		weekly.networkTask.startPolling(2, weekly.messageHandler);
	}
}
