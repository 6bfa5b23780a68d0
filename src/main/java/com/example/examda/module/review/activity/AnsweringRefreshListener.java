/*
 * Connects the list's pull-to-refresh and load-more gestures to the host's network task. Refresh
 * resets to page 1 and runs type 2; load-more advances the page and runs type 3.
 */
package com.example.examda.module.review.activity;

import com.bravoza.library.view.XListView.XListView;

class AnsweringRefreshListener implements XListView.IXListViewListener {
    final R08_CurriculumAnsweringActivity host;

    AnsweringRefreshListener(R08_CurriculumAnsweringActivity r08_swYjsActivity) {
        this.host = r08_swYjsActivity;
    }

    @Override
    public void onRefresh() {
        this.host.pageIndex = 1;
        this.host.networkTask.startPolling(2, this.host.callback);
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request starts because createMessage reads host.pageIndex
        // when it builds the request.
        this.host.pageIndex++;
        this.host.networkTask.startPolling(3, this.host.callback);
    }
}
