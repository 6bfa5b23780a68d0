/*
 * Shows the VIP student class list. initViews attaches ClassListAdapter, wires the open button to
 * OpenCourseClickListener and starts the inherited networkTask with request code 1, whose results
 * go to StudentLoadCallback.
 */
package com.example.examda.module.quesBank.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.bravoza.library.methods.networking.MessageHandler;

public class Q04_VipStudent extends BaseActivity {
	ClassListAdapter adapter;
	private ListView listView;
	
	MessageHandler loadCallback = new StudentLoadCallback(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.d04_activity);
		showTextStatus(R.string.entrance_vipStudent, R.color.blue, R.color.white);
		enableGesture(R.drawable.back_blue);
		initViews();

	}

	private void initViews() {
		listView = (ListView) findViewById(R.id.vip_listview);
		adapter = new ClassListAdapter(this, activity);
		listView.setAdapter(adapter);
		
		findViewById(R.id.open).setOnClickListener(new OpenCourseClickListener(this));
		networkTask.startPolling(1, loadCallback);
	}
}
