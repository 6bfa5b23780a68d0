/*
 * Self-rescheduling runnable on the activity's handler. Each run writes the used and free storage
 * labels, copies the shared queue's task list into the adapter, then posts itself again 1000 ms
 * later.
 */
package com.example.examda.module.down.activity;

import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.down.service.DownloadQueue;

import java.util.List;

/**
 * Refreshes the download tab once a second while it lives: the task list from the shared queue
 * (which DownloadService republishes) and the storage figures. onDestroy removes it.
 */
class StorageRefreshTask implements Runnable {

	final D03_DownloadActivity activity;

	StorageRefreshTask(D03_DownloadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		((TextView) activity.findViewById(R.id.download_used_storage))
				.setText(activity.getString(R.string.used_storage_info)
						+ activity.getUsedStorage());
		((TextView) activity.findViewById(R.id.download_free_storage))
				.setText(activity.getString(R.string.free_storage_info)
						+ activity.getFreeStorage());
		List tasks = DownloadQueue.getInstance().getTasks();
		// A null task list leaves the adapter showing the items it already had.
		if (tasks != null) {
			activity.adapter.setItems(tasks);
		}
		// Posting again at the end keeps the loop running until the callback is removed from the
		// handler.
		activity.handler.postDelayed(this, 1000);
	}
}
