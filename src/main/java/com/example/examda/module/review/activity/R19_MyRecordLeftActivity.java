/*
 * Left records tab, embedded by R15_MyRecordActivity. It shows an XListView with pull-to-refresh
 * through RecordListListener and starts loading through LoadRecordTask as soon as the views are
 * bound.
 */
package com.example.examda.module.review.activity;

import android.os.Bundle;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.view.XListView.XListView;

import java.util.List;

public class R19_MyRecordLeftActivity extends BaseActivity {
    
    
    XListView listView;
    /**
     * Not assigned here.
     */
    List items;
    RecordAdapter adapter;
    MessageHandler loadCallback = new LoadRecordTask(this);
    
    
    public void initViews() {
        listView = (XListView) findViewById(R.id.lv_record_left);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(new RecordListListener(this));
        // Loading starts only after the list and its listener are in place.
        networkTask.startPolling(1, loadCallback);
    }


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.r190_right);
        initViews();
	}
	
}
