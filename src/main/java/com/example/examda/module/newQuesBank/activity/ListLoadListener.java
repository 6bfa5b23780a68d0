/*
 * Drives paging of the paper list: load-more raises pageNumber by one and refresh resets it to 1,
 * each then calling networkTask.startPolling with step 2 and loadListener.
 */
package com.example.examda.module.newQuesBank.activity;

import com.bravoza.library.view.XListView.XListView;

class ListLoadListener implements XListView.IXListViewListener
{
    final NQ07_MockExamActivity activity;
    
    ListLoadListener(NQ07_MockExamActivity nq07_mockExamActivity)
    {
    	activity = nq07_mockExamActivity;
    }
    
    @Override
    public void onLoadMore()
    {
        activity.pageNumber = 1 + activity.pageNumber;
        activity.networkTask.startPolling(2, activity.loadListener);
    }

    @Override
    public void onRefresh()
    {
        activity.pageNumber = 1;
        activity.networkTask.startPolling(2, activity.loadListener);
    }
}
