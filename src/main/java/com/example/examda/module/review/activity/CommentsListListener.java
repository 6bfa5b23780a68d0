/*
 * Maps the comment list's pull gestures onto the activity's poller: refresh polls in mode 2 and
 * load-more in mode 3, both through the same load callback, which reads the mode back to pick the
 * page.
 */
package com.example.examda.module.review.activity;

import com.bravoza.library.view.XListView.XListView;

class CommentsListListener implements XListView.IXListViewListener {
    final R17_MyCommentsActivity activity;

    CommentsListListener(R17_MyCommentsActivity r17_MyCommentsActivity) {
        this.activity = r17_MyCommentsActivity;
    }

    @Override
    public void onRefresh() {
        this.activity.networkTask.startPolling(2, this.activity.loadCallback);
    }

    @Override
    public void onLoadMore() {
        this.activity.networkTask.startPolling(3, this.activity.loadCallback);
    }
}
