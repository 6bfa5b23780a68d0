/*
 * Shows the download queue along with used and free external storage, and lets the user enter edit
 * mode to select and delete items. On start it binds DownloadListAdapter to the list and asks
 * DownloadService to load tasks when the shared DownloadQueue is empty. It also posts
 * StorageRefreshTask after 300 ms. updateView swaps the normal bar and the edit bar. Leaving edit
 * mode clears all selections and sets the toggle to edit_cache_toggle while any item is
 * unfinished, otherwise to clear_all. updateButtons makes the delete button and the select-all
 * label follow the selection.
 */
package com.example.examda.module.down.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.down.service.DownloadQueue;
import com.example.examda.module.down.service.DownloadService;

public class D03_DownloadActivity extends BaseActivity {
	boolean editMode;
	DownloadListAdapter adapter;
	/**
	 * Posted on handler in initViews and removed in onDestroy, so a pending run is dropped when
	 * the activity is destroyed.
	 */
	private Runnable storageRefresher;
	Handler handler;

	public D03_DownloadActivity() {
		this.handler = new Handler();
		this.storageRefresher = new StorageRefreshTask(this);
	}

	/**
	 * Used bytes are total blocks times block size minus available blocks times block size. For
	 * example, with 4096-byte blocks, 1000 total and 250 available, that is 4096000 - 1024000 =
	 * 3072000 bytes, which is then formatted for display.
	 */
	String getUsedStorage() {
		StatFs statFs = new StatFs(Environment
				.getExternalStorageDirectory().getPath());
		long blockSize = statFs.getBlockSize();
		return Formatter.formatFileSize(this,
				statFs.getBlockCount() * blockSize
						- statFs.getAvailableBlocks() * blockSize);
	}

	/**
	 * Free bytes are available blocks times block size, read from the same external storage path
	 * as the used figure.
	 */
	String getFreeStorage() {
		StatFs statFs = new StatFs(Environment
				.getExternalStorageDirectory().getPath());
		long blockSize = statFs.getBlockSize();
		return Formatter.formatFileSize(this, statFs.getAvailableBlocks()
				* blockSize);
	}

	final void updateView() {
		View editBar = findViewById(R.id.bottomBar_linearLayout);
		View normalBar = findViewById(R.id.download_normal_bar);
		TextView editToggle = (TextView) findViewById(R.id.download_edit_toggle);
		if (editMode) {
			editBar.setVisibility(View.VISIBLE);
			normalBar.setVisibility(View.GONE);
		} else {
			editBar.setVisibility(View.GONE);
			normalBar.setVisibility(View.VISIBLE);
			adapter.setAllSelected(false);
			if (adapter.hasUnfinishedItem()) {
				editToggle.setText(R.string.edit_cache_toggle);
			} else {
				editToggle.setText(R.string.clear_all);
			}

		}
	}

	final void updateButtons() {
		Button deleteBtn = (Button) findViewById(R.id.bottomBar_delete);
		if (adapter.hasSelectedItem()) {
			deleteBtn.setClickable(true);
			deleteBtn.getBackground().setAlpha(255);
		} else {
			deleteBtn.setClickable(false);
			deleteBtn.getBackground().setAlpha(100);
		}

		Button selectAllBtn = (Button) findViewById(R.id.bottomBar_select_all);
		if (!adapter.hasUnselectedItem()) {
			selectAllBtn.setText(R.string.cancel_select);
		} else {
			selectAllBtn.setText(R.string.select_all);
		}
	}

	protected void initViews() {
		showContentView();
		this.editMode = false;

		((TextView) findViewById(R.id.download_used_storage))
				.setText(this.getString(R.string.used_storage_info)
						+ getUsedStorage());
		((TextView) findViewById(R.id.download_free_storage))
				.setText(this.getString(R.string.free_storage_info)
						+ getFreeStorage());

		adapter = new DownloadListAdapter(this, activity);
		((ListView) findViewById(R.id.order_listView))
				.setAdapter(adapter);
		try {
			((ListView) findViewById(R.id.order_listView))
					.setOverScrollMode(View.OVER_SCROLL_NEVER);
		} catch (Exception e) {
		}

		// Ask the service to load the task queue when it is still empty
		if (DownloadQueue.getInstance().getTasks() == null
				|| DownloadQueue.getInstance().getTasks().size() <= 0) {
			Intent intent = new Intent(activity, DownloadService.class);
			intent.putExtra("servicetype", 10);
			startService(intent);
		}
		handler.postDelayed(this.storageRefresher, 300);
		findViewById(R.id.bottomBar_select_all).setOnClickListener(
				new SelectAllTapListener(this));
		findViewById(R.id.bottomBar_delete).setOnClickListener(
				new DeleteClickListener(this));
		findViewById(R.id.download_normal_bar).setOnClickListener(
				new EditModeClickListener(this));
		// editMode is set again just before updateView, so the first render shows the normal bar
		// with all selections cleared.
		editMode = false;
		updateView();
	}

	@Override
	public void onBackPressed() {
		if (editMode) {
			editMode = false;
			updateView();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_down_cache_03);
		initViews();
	}

	@Override
	public void onDestroy() {
		((Button) findViewById(R.id.bottomBar_delete)).getBackground().setAlpha(255);
		handler.removeCallbacks(storageRefresher);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The host's static tab view gets a fresh listener on every resume so its clicks reach
		// this tab, and edit mode is dropped each time.
		D04_CachePublicActivity.getCurrentTabView().setOnClickListener(
				new EditToggleClickListener(this));
		editMode = false;
		updateView();
	}
}
