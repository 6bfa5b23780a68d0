/*
 * Click handler for the select-all button on the cached-course tab.
 */
package com.example.examda.module.down.activity;

import android.view.View;

/**
 * Select-all button of the cached-course tab: checks every course, or clears all checks once
 * every course is checked.
 */
class EditButtonListener implements View.OnClickListener {

	final D01_OfflineCachingActivity activity;

	EditButtonListener(D01_OfflineCachingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// If any course is unchecked, everything is checked (true); if all are checked, everything
		// is cleared (false).
		activity.adapter.setAllChecked(activity.adapter.hasUncheckedItems());
	}
}
