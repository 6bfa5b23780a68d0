/*
 * The result of hasUnselectedLesson goes straight to setAllChecked. A single unselected lesson
 * makes the tap select every lesson, and none unselected makes it clear them all.
 */
package com.example.examda.module.down.activity;

import android.view.View;

/**
 * Select-all button of the chapter screen: selects every lesson, or clears all once every
 * lesson is selected.
 */
class SelectAllClickListener implements View.OnClickListener {

	final D02_TowOfflineCachingActivity activity;

	SelectAllClickListener(D02_TowOfflineCachingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.adapter.setAllChecked(activity.adapter.hasUnselectedLesson());
	}
}
