/*
 * Shows a list backed by a StudentSpecialAdapter that starts empty, starts request 1 with
 * StudentSpecialLoader as its handler, and sends list taps to SpecialItemClickListener and the
 * upgrade button to CourseEntryClickListener.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.view.animation.AnimationButton;

import java.util.ArrayList;

/**
 * 学霸强化版
 * 
 */
public class NQ14_StudentSpecialActivity extends BaseActivity {

	private ListView listView;
	StudentSpecialAdapter adapter;
	int page;
	
	MessageHandler dataCallback = new StudentSpecialLoader(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newquesbank14);
		showTextStatus(R.string.na_tittle_a4_1, R.color.text_green_color,
				R.color.theme_green_color);
		enableGesture(R.drawable.selector_forum_button);
		
		listView = (ListView) findViewById(R.id.nq14_listview);
		adapter = new StudentSpecialAdapter(this, activity, R.layout.layout_course_list_item, new ArrayList());
		listView.setAdapter(adapter);
		// The adapter is attached before request 1 starts, so it already exists whenever
		// dataCallback runs.
		networkTask.startPolling(1, dataCallback);
		
		AnimationButton upgradeButton = (AnimationButton) findViewById(R.id.nq14_button);
		// The null check lets a layout without the upgrade button still open.
		if(upgradeButton != null){
			upgradeButton.setOnClickListener(new CourseEntryClickListener(this));
		}
		listView.setOnItemClickListener(new SpecialItemClickListener(this));
	}

}
