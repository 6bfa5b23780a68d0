/*
 * Connects the notes list's pull gestures to loading. Refresh sets the activity's currentPage to 1
 * and polls in mode 2. Load-more advances currentPage first and polls in mode 3, so NotesLoadTask
 * requests the page stored there.
 */
package com.example.examda.module.review.activity;

import com.bravoza.library.view.XListView.XListView;

class NotesListListener implements XListView.IXListViewListener {
    final R16_MyNotesActivity activity;

    NotesListListener(R16_MyNotesActivity r16_MyNotesActivity) {
        this.activity = r16_MyNotesActivity;
    }

    @Override
    public void onRefresh() {
        this.activity.currentPage = 1;
        this.activity.networkTask.startPolling(2, this.activity.loadCallback);
    }

    @Override
    public void onLoadMore() {
        this.activity.currentPage = this.activity.currentPage + 1;
        this.activity.networkTask.startPolling(3, this.activity.loadCallback);
    }
}
