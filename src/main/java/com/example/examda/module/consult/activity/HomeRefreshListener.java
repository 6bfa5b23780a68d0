/*
 * Connects the home list's pull-to-refresh and load-more gestures to the fragment's network task,
 * setting the page number before each request starts.
 */
package com.example.examda.module.consult.activity;

import com.bravoza.library.view.XListView.XListView;

class HomeRefreshListener implements XListView.IXListViewListener {
	final ConsultHomeFragment fragment;

	HomeRefreshListener(ConsultHomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		// Mode 2 reloads page 1 with the banner.
		fragment.pageIndex = 1;
		// pageIndex is set before polling starts, so a request that reads fragment.pageIndex after
		// this call uses page 1.
		fragment.networkHelper.startPolling(2, fragment.callback);
	}

	@Override
	public void onLoadMore() {
		// Mode 3 appends the next page to the list and keeps the banner.
		fragment.pageIndex++;
		// The page is advanced before polling, so the request that follows asks for the next page.
		fragment.networkHelper.startPolling(3, fragment.callback);
	}
}
