/*
 * Click handler for the delete button on the download tab.
 */
package com.example.examda.module.down.activity;

import android.view.View;

/**
 * Delete button of the download tab: asks DownloadService (servicetype 8) to delete the selected
 * tasks and their files. The selection is read by the service, so it is left as it is here; the
 * list drops the deleted tasks on its next refresh.
 */
class DeleteClickListener implements View.OnClickListener {

	final D03_DownloadActivity activity;

	DeleteClickListener(D03_DownloadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// With nothing selected the click does nothing and shows no message.
		if (activity.adapter.hasSelectedItem()) {
			activity.adapter.sendServiceCommand8();
		}
	}
}
