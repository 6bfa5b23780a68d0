/*
 * Follows the same edit-mode flow as the offline list, but over an expandable list of courses and
 * lessons. reloadData reloads chapters through ExpandableCourseAdapter, leaves edit mode and
 * clears every selection. updateButtons enables delete only while some lesson is selected, and
 * shows cancel_select on select-all once no lesson is left unselected. Unlike the tabbed screens,
 * this one sets its own gesture back icon and bottom menu button.
 */
package com.example.examda.module.down.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;

public class D02_TowOfflineCachingActivity extends BaseActivity {

	ExpandableCourseAdapter adapter;
	ExpandableListView expandableListView;
	boolean editMode;

	final void reloadData() {
		editMode = false;
		adapter.reloadChapters();
		updateEditBar();
		if (!editMode) {
			adapter.setAllChecked(false);
		}
	}

	final void updateEditBar() {
		View editBar = findViewById(R.id.bottomBar_linearLayout);
		if (editMode) {
			editBar.setVisibility(View.VISIBLE);
		} else {
			editBar.setVisibility(View.GONE);
		}
		adapter.notifyDataSetChanged();
	}

	final void updateButtons() {
		Button deleteBtn = (Button) findViewById(R.id.bottomBar_delete);
		if (adapter.hasSelectedLesson()) {
			deleteBtn.setClickable(true);
			deleteBtn.getBackground().setAlpha(255);
		} else {
			deleteBtn.setClickable(false);
			deleteBtn.getBackground().setAlpha(100);
		}

		Button selectAllBtn = (Button) findViewById(R.id.bottomBar_select_all);
		if (!adapter.hasUnselectedLesson()) {
			selectAllBtn.setText(R.string.cancel_select);
		} else {
			selectAllBtn.setText(R.string.select_all);
		}
	}

	@Override
	protected void onMessage(Context context, int action) {
		switch (action) {
		case 5:
			reloadData();
			break;
		}
	}

	protected void initViews() {
		enableGesture(Integer.valueOf(R.drawable.icon_back_selected));
		setBottomButtonIcon(new BottomIconClickListener(this),
				R.drawable.icon_menu);
		findViewById(R.id.bottomBar_delete).setOnClickListener(new OfflineButtonClickListener(
				this));
		findViewById(R.id.bottomBar_select_all).setOnClickListener(
				new SelectAllClickListener(this));
		adapter = new ExpandableCourseAdapter(this, this.activity);
		expandableListView = (ExpandableListView) findViewById(R.id.order_expandableListView);
		// Passing null removes the default expand indicator drawn beside each group.
		expandableListView.setGroupIndicator(null);
		// The call is wrapped in try so that a failure to set the over-scroll mode does not stop
		// the adapter from being attached below.
		try {
			expandableListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		} catch (Exception exception) {
		}
		expandableListView.setAdapter(adapter);
	}

	@Override
	public void onBackPressed() {
		if (editMode) {
			reloadData();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_down_cache_02);
		showTextStatus(R.string.caching_page, R.color.orange, R.color.writing);
		initViews();
	}

	@Override
	protected void onDestroy() {
		((Button) findViewById(R.id.bottomBar_delete)).getBackground().setAlpha(255);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		// reloadData runs before super.onResume, so the list is refilled from the database each
		// time the screen comes back.
		reloadData();
		super.onResume();
	}
}
