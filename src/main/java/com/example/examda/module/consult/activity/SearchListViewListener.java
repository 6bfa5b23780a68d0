/*
 * Drives pull-to-refresh and load-more on the search list. Refresh resets to page 1, reloads the
 * read ids from the store into items, and sends mode 2, which replaces the results. Load-more
 * advances pageNumber before sending mode 3, which appends, because the request reads pageNumber
 * when it is built.
 */
package com.example.examda.module.consult.activity;

import com.example.examda.module.consult.db.ReadHistoryStore;
import com.bravoza.library.view.XListView.XListView;

class SearchListViewListener implements XListView.IXListViewListener {

    final C19_SeacherDetails activity;

    SearchListViewListener(C19_SeacherDetails searchActivity) {
        activity = searchActivity;
    }

    @Override
    public void onRefresh() {
        activity.pageNumber = 1;

        activity.items.clear();
        activity.items.addAll(new ReadHistoryStore(activity.activity).getAllIds());

        activity.networkTask.startPolling(2, activity.listener);
    }

    @Override
    public void onLoadMore() {
        activity.pageNumber += 1;

        activity.networkTask.startPolling(3, activity.listener);
    }

}
