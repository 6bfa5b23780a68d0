/*
 * Button on the reminder notice. It opens the reminder list and finishes the notice, so Back from
 * the list does not return to it.
 */
package com.example.examda.module.examinationRemind.activity;

import android.content.Intent;
import android.view.View;

/**
 * 查看提醒：打开提醒列表并关闭本页。
 */
class LookRemindClickListener implements View.OnClickListener {
	final ER03_RemindTodayActivity activity;

	LookRemindClickListener(ER03_RemindTodayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity.activity, ER01_ExaminationRemind.class));
		activity.finish();
	}
}
