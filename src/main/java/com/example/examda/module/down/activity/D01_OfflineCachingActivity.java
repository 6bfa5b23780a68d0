/*
 * Lists the cached courses and switches between a normal view and an edit mode that has a bottom
 * bar for deleting and selecting all. reloadData refills the adapter from the database, leaves
 * edit mode and clears every check. The adapter calls back updateButtons, so the delete and
 * select-all buttons follow the current selection. The back key and the host tab view's click
 * listener both go through the editMode flag.
 */
package com.example.examda.module.down.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;

public class D01_OfflineCachingActivity extends BaseActivity {

	OfflineCachingAdapter adapter;
	/**
	 * Read by OfflineCachingAdapter.getView to choose between a checkbox and the course icon on
	 * each row.
	 */
	boolean editMode;
	private ListView listView;

	/**
	 * editMode is cleared before the adapter reloads, so rows rebind without checkboxes.
	 * setAllChecked then clears the selections and refreshes the buttons through updateButtons.
	 */
	final void reloadData() {
		editMode = false;
		adapter.reloadData();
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
		if (adapter.hasCheckedItems()) {
			deleteBtn.setClickable(true);
			deleteBtn.getBackground().setAlpha(255);
		} else {
			deleteBtn.setClickable(false);
			// A disabled delete button is dimmed to alpha 100 out of 255 rather than hidden.
			deleteBtn.getBackground().setAlpha(100);
		}

		Button selectAllBtn = (Button) findViewById(R.id.bottomBar_select_all);
		if (!adapter.hasUncheckedItems()) {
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
		findViewById(R.id.bottomBar_delete).setOnClickListener(
				new DeleteButtonListener(this));

		findViewById(R.id.bottomBar_select_all).setOnClickListener(
				new EditButtonListener(this));
		adapter = new OfflineCachingAdapter(this, this);
		listView = (ListView) findViewById(R.id.order_listView);
		try {
			listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		} catch (Exception exception) {
		}
		this.listView.setAdapter(adapter);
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
		setContentView(R.layout.activity_down_cache_01);
		initViews();
	}

	@Override
	protected void onDestroy() {
		((Button) findViewById(R.id.bottomBar_delete)).getBackground().setAlpha(
				255);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The tab view is a static field on the host activity, so each resume binds its click
		// listener to this tab again.
		D04_CachePublicActivity.getCurrentTabView().setOnClickListener(
				new OfflineTabListener(this));
		reloadData();
	}
}
