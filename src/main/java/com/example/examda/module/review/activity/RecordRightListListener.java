/*
 * Handles pull-to-refresh and load-more on R20_MyRecordRrightActivity's XListView by calling its
 * onLoad, without loading any new records.
 */
package com.example.examda.module.review.activity;

import com.bravoza.library.view.XListView.XListView;

class RecordRightListListener
    implements XListView.IXListViewListener
{

    RecordRightListListener(R20_MyRecordRrightActivity r20_myrecordrrightactivity)
    {
        activity = r20_myrecordrrightactivity;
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

    final R20_MyRecordRrightActivity activity;
}
