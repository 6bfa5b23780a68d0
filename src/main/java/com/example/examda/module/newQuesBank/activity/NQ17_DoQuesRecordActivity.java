/*
 * Shows a list of question records through a DoQuesRecordAdapter and starts request 1 with
 * DoQuesRecordLoader as its handler.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.bravoza.library.methods.networking.MessageHandler;

import java.util.ArrayList;

/**
 * 做题记录列表
 * 
 *
 */
public class NQ17_DoQuesRecordActivity extends BaseActivity {

	int pageSize = 10;
	
	DoQuesRecordAdapter adapter;
	
	MessageHandler dataCallback = new DoQuesRecordLoader(this);
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newquesbank17);
		// Starts empty and is filled by DoQuesRecordLoader with the records request 1 returns.
		adapter = new DoQuesRecordAdapter(this, new ArrayList());
		((ListView) findViewById(R.id.nq17_listview)).setAdapter(adapter);
		// Starts only after the adapter is attached to the list.
		networkTask.startPolling(1, dataCallback);
	}

}
