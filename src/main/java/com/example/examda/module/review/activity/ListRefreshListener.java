/*
 * Maps the list's pull gestures to requests: pull-up asks for the next page as type 3, and
 * pull-down reloads from page 1 as type 2.
 */
package com.example.examda.module.review.activity;

import com.bravoza.library.view.XListView.XListView;

/**
 * 上拉下拉刷新
 */
class ListRefreshListener implements XListView.IXListViewListener {

    final R21_CurriculumAnswerDetailsActivity activity;

    ListRefreshListener(R21_CurriculumAnswerDetailsActivity activity) {
        this.activity = activity;
    }

    // 上拉加载
    @Override
    public void onLoadMore() {
        // currentPage is raised before the request because createMessage reads it.
        activity.currentPage = activity.currentPage + 1;
        activity.networkTask.startPolling(3, activity.responseHandler);
    }

    // 下拉刷新
    @Override
    public void onRefresh() {
        activity.currentPage = 1;
        activity.networkTask.startPolling(2, activity.responseHandler);
    }

}
