/*
 * Title button of the list. It clears the ticks, then flips edit mode, so every mode change starts
 * with nothing selected.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

/**
 * 编辑 / 完成：开关删除栏。
 */
class RemindEditClickListener implements View.OnClickListener {
	final ER01_ExaminationRemind activity;

	RemindEditClickListener(ER01_ExaminationRemind activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.records.clear();
		activity.setEditing(!activity.editing);
	}
}
