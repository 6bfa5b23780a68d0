package com.example.examda.module.newQuesBank.activity;

import android.os.Bundle;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.bravoza.library.methods.networking.MessageHandler;

/**
 * 做题记录列表
 * 
 *
 */
public class NQ17_DoQuesRecordActivity extends BaseActivity {

	int pageSize = 10;
	
	MessageHandler dataCallback = new DoQuesRecordLoader(this);
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newquesbank17);
		// Request 1 starts on create, and its result goes to DoQuesRecordLoader.
		networkTask.startPolling(1, dataCallback);
	}

}
