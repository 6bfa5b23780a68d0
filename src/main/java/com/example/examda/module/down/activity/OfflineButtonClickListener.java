/*
 * Handles the offline button: if any lesson is selected it has the adapter remove the selected
 * chapters and lessons, then reloads the data; otherwise it shows a toast.
 */
package com.example.examda.module.down.activity;

import android.view.View;

import com.bravoza.library.methods.util.ToastUtil;

class OfflineButtonClickListener implements View.OnClickListener {
	final D02_TowOfflineCachingActivity activity;
	OfflineButtonClickListener(final D02_TowOfflineCachingActivity activity) {
		this.activity = activity;
	}
	public void onClick(View view) {
		if (activity.adapter.hasSelectedLesson()) {
			activity.adapter.downloadSelected();
			// The reload runs after the removal so the list rebuilds from what the database now
			// holds.
			activity.reloadData();
		} else {
			ToastUtil.show(activity.activity, 2131099896);
		}
	}
}
