/*
 * hasUnselectedItem is handed straight to setAllSelected. One unselected task makes the tap select
 * every task, and none left unselected makes it clear them all.
 */
package com.example.examda.module.down.activity;

import android.view.View;

/**
 * Select-all button of the download tab: selects every task, or clears all once every task is
 * selected.
 */
class SelectAllTapListener implements View.OnClickListener {

	final D03_DownloadActivity activity;

	SelectAllTapListener(D03_DownloadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.adapter.setAllSelected(activity.adapter.hasUnselectedItem());
	}
}
