/*
 * Flips the download screen's edit mode on each click and asks the activity to redraw its views
 * for the new mode.
 */
package com.example.examda.module.down.activity;

import android.view.View;

class EditToggleClickListener implements View.OnClickListener {
	final D03_DownloadActivity activity;
	EditToggleClickListener(final D03_DownloadActivity activity) {
		this.activity = activity;
	}
	public void onClick(View view) {
		activity.editMode = !activity.editMode;
		activity.updateView();
	}
}
