/*
 * Handles pull-to-refresh and load-more on R19_MyRecordLeftActivity's XListView by calling its
 * onLoad, without loading any new records.
 */
package com.example.examda.module.review.activity;

import com.bravoza.library.view.XListView.XListView;

class RecordListListener
    implements XListView.IXListViewListener
{

    RecordListListener(R19_MyRecordLeftActivity r19_myrecordleftactivity)
    {
        activity = r19_myrecordleftactivity;
    }

    @Override
    public void onLoadMore()
    {
        activity.listView.onLoad();
    }

    @Override
    public void onRefresh()
    {
        activity.listView.onLoad();
    }

    final R19_MyRecordLeftActivity activity;
}
