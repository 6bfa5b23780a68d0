/*
 * Right records tab, embedded by R15_MyRecordActivity. It binds an XListView to
 * RecordRightListListener and starts loading through LoadRecordRightTask. It does not set
 * pull-refresh itself, so the list keeps its default.
 */
package com.example.examda.module.review.activity;

import android.os.Bundle;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.view.XListView.XListView;

import java.util.List;

public class R20_MyRecordRrightActivity extends BaseActivity {
    
    
    XListView listView;
    /**
     * Not assigned here.
     */
    List items;
    MessageHandler loadCallback = new LoadRecordRightTask(this);

    
    public void initViews() {
    	listView = (XListView) findViewById(R.id.lv_record_right);
    	listView.setXListViewListener(new RecordRightListListener(this));
    	// Loading starts after the listener is attached.
    	networkTask.startPolling(1, loadCallback);
    }
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.r200_right);
	    initViews();
	}
	
}
