/*
 * Toggle for the cached-course tab's edit button. Leaving edit mode goes through reloadData.
 * Entering sets the flag first, so that updateEditBar and updateButtons draw the edit state.
 */
package com.example.examda.module.down.activity;

import android.view.View;

/**
 * The host's edit button while the cached-course tab is shown: enters edit mode, or leaves it
 * the way Back does, by reloading.
 */
class OfflineTabListener implements View.OnClickListener {

	final D01_OfflineCachingActivity activity;

	OfflineTabListener(D01_OfflineCachingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.editMode) {
			activity.reloadData();
		} else {
			activity.editMode = true;
			activity.updateEditBar();
			activity.updateButtons();
		}
	}
}
