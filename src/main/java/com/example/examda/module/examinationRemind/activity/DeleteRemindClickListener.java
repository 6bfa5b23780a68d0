/*
 * Delete action of the reminder list. It removes the ticked reminders from storage, broadcasts the
 * change, then reloads the list, which also clears the ticks and leaves edit mode.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.module.examinationRemind.manager.ExamRemindManager;
import com.bravoza.library.methods.util.ToastUtil;

/**
 * Deletes the ticked reminders, reloads the list and tells the reminder service to reload.
 */
class DeleteRemindClickListener implements View.OnClickListener {
	final ER01_ExaminationRemind activity;

	DeleteRemindClickListener(ER01_ExaminationRemind activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// With nothing ticked it only shows a toast, and storage and the reminder service are left
		// alone.
		if (activity.records.size() == 0) {
			ToastUtil.show(activity.activity, R.string.examination_delete_isnull);
			return;
		}
		ExamRemindManager.getInstance(activity.activity).deleteReminds(activity.records);
		activity.sendUpdateBroadcast();
		activity.loadReminds();
	}
}
