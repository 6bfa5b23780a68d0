/*
 * Turns pull-to-refresh and pull-up gestures on the FAQ list into requests. It updates the FAQ
 * screen's pageIndex and then starts polling in mode 2 to replace the list or mode 3 to append.
 */
package com.example.examda.module.consult.activity;

import com.bravoza.library.view.XListView.XListView.IXListViewListener;

/**
 * 上拉|下拉事件
 */
class FaqListViewListener implements IXListViewListener 
{
	final C07_ExamFAQ activity;
	FaqListViewListener(C07_ExamFAQ context) {
		activity = context;
	}
	
	@Override
	public void onRefresh() 
    {
		// 刷新时重置页码
		activity.pageIndex = 1;
		// pageIndex is reset before the request starts, because FaqRequestCallback.createMessage
		// reads pageIndex when it builds the request.
		activity.networkTask.startPolling(2, activity.messageHandler);
	}

	@Override
	public void onLoadMore() 
    {
		// 下一页
		activity.pageIndex ++;
		// For example, pageIndex goes from 2 to 3 before the request, so the next page is fetched.
		// FaqRequestCallback keeps the list in mode 3.
		activity.networkTask.startPolling(3, activity.messageHandler);
	}
};
