/*
 * Pull gestures on the news list. Load-more advances pageIndex and requests in mode 3, which
 * appends. Refresh returns to page 1, reloads read ids from ReadHistoryStore and requests in mode
 * 2, which replaces the list.
 */
package com.example.examda.module.consult.activity;

import com.example.examda.module.consult.db.ReadHistoryStore;
import com.bravoza.library.view.XListView.XListView;

class NewsPagingListener implements XListView.IXListViewListener {

    final CorePointChildFragment owner;

    NewsPagingListener(CorePointChildFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadMore() {//上拉刷新
        owner.pageIndex++;
        owner.requestManager.startPolling(3, owner.callback);
    }

    @Override
    public void onRefresh() {//下拉刷新
        owner.pageIndex = 1;
        owner.readIds.clear();
        owner.readIds.addAll(new ReadHistoryStore(owner.getActivity()).getAllIds());
        owner.requestManager.startPolling(2, owner.callback);
    }

}
