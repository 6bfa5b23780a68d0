/*
 * One bottom-bar button toggles all downloads at once. While the download adapter reports any
 * unfinished task, a tap sends the pause-all command; otherwise it sends the start-all command.
 */
package com.example.examda.module.down.activity;

import android.view.View;

/**
 * Bottom bar of the download tab outside edit mode: pauses every task (servicetype 11) while some
 * task is not paused, otherwise starts them all again (servicetype 14).
 */
class EditModeClickListener implements View.OnClickListener {

	final D03_DownloadActivity activity;

	EditModeClickListener(D03_DownloadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.adapter.hasUnfinishedItem()) {
			activity.adapter.sendServiceCommand11();
		} else {
			activity.adapter.sendServiceCommand14();
		}
	}
}
