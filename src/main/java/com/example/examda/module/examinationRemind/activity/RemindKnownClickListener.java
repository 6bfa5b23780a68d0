/*
 * Dismiss button of the reminder notice; it only finishes the screen and does nothing else.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

/**
 * 我知道了：关闭本页。
 */
class RemindKnownClickListener implements View.OnClickListener {
	final ER03_RemindTodayActivity activity;

	RemindKnownClickListener(ER03_RemindTodayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
