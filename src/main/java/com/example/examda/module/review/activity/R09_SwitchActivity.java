/*
 * Switch screen: onCreate sets up the title-bar button and gesture, then shows a
 * GroupedListAdapter in an expandable list with the group indicator hidden and overscroll turned
 * off where supported.
 */
package com.example.examda.module.review.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;

public class R09_SwitchActivity extends BaseActivity {

	ExpandableListView expandableList;
	private GroupedListAdapter adapter;

	private void initViews() {
		
		adapter = new GroupedListAdapter(this, activity);
		
		expandableList = (ExpandableListView) findViewById(R.id.categories_list);
		expandableList.setGroupIndicator(null);
		
		// The exception from setOverScrollMode is swallowed, so the adapter is attached either
		// way.
		try {
			expandableList.setOverScrollMode(View.OVER_SCROLL_NEVER);
		} catch (Exception e) {
		}

		expandableList.setAdapter(adapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.r09_switch);
		showTextStatus(R.string.rightbar_switch,
				R.drawable.r_02_help_click, R.drawable.btn_style_blue);
		enableGesture(R.drawable.arrow);
		initViews();
	}
}
