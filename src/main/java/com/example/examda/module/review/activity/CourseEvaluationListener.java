/*
 * Connects the pull list to CourseEvaluationCallback. A refresh resets pageIndex to 1 and starts
 * type 2. Load more advances pageIndex, for example from 2 to 3, and starts type 3, whose results
 * are appended.
 */
package com.example.examda.module.review.activity;

import com.bravoza.library.view.XListView.XListView;

class CourseEvaluationListener implements XListView.IXListViewListener {
    final R07_CourseEvaluationActivity activity;

    CourseEvaluationListener(R07_CourseEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageIndex = 1;
        activity.networkTask.startPolling(2, activity.callback);
    }

    @Override
    public void onLoadMore() {
        R07_CourseEvaluationActivity current = activity;
        current.pageIndex = current.pageIndex + 1;
        activity.networkTask.startPolling(3, activity.callback);
    }
}
