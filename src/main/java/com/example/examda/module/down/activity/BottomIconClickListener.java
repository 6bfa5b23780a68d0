/*
 * Toggles edit mode on the chapter screen.
 */
package com.example.examda.module.down.activity;

import android.view.View;

/**
 * Title-bar edit button of the chapter screen: enters edit mode, or leaves it the way Back does,
 * by reloading.
 */
class BottomIconClickListener implements View.OnClickListener {

	final D02_TowOfflineCachingActivity activity;

	BottomIconClickListener(D02_TowOfflineCachingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.editMode) {
			// Leaving edit mode goes through reloadData.
			activity.reloadData();
		} else {
			// The flag is set before both updates because they read it.
			activity.editMode = true;
			activity.updateEditBar();
			activity.updateButtons();
		}
	}
}
