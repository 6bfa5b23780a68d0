/*
 * Shows a list backed by a SpecialPaperAdapter that starts empty, starts request 1 with
 * SpecialListLoader as its handler, and sends list taps to SpecialPaperClickListener.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.bravoza.library.methods.networking.MessageHandler;

import java.util.ArrayList;

/**
 * 专题智能模考列表
 * 
 */
public class NQ15_SpecialListActivity extends BaseActivity {

	private ListView listView;
	SpecialPaperAdapter adapter;
	int page;
	
	MessageHandler dataCallback = new SpecialListLoader(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newquesbank15);
		showTextStatus(R.string.na_tittle_a4_1, R.color.text_green_color,
				R.color.theme_green_color);
		enableGesture(R.drawable.selector_forum_button);
		
		listView = (ListView) findViewById(R.id.nq14_listview);
		adapter = new SpecialPaperAdapter(this, activity, R.layout.layout_exampaper_group_item, new ArrayList());
		listView.setAdapter(adapter);
		// Polling starts only after the adapter is attached to the list.
		networkTask.startPolling(1, dataCallback);
		listView.setOnItemClickListener(new SpecialPaperClickListener(this));
	}

}
