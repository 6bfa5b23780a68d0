/*
 * Select-all toggle of the reminder list. When every reminder is ticked it clears records;
 * otherwise it refills records with all items. The button label flips to match.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

import com.example.examda.R;

/**
 * 全选 / 取消全选
 */
class SelectAllClickListener implements View.OnClickListener {
	final ER01_ExaminationRemind activity;

	SelectAllClickListener(ER01_ExaminationRemind activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// With no reminders both sizes are 0, so the tap takes the clear branch.
		if (activity.records.size() == activity.items.size()) {
			activity.records.clear();
			activity.selectAllButton.setText(R.string.examination_select_all_text);
		} else {
			activity.records.clear();
			activity.records.addAll(activity.items);
			activity.selectAllButton.setText(R.string.examination_select_all_cancel_text);
		}
		activity.adapter.notifyDataSetChanged();
	}
}
