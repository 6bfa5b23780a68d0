/*
 * Row tap handler of the reminder list. Outside edit mode it returns at once. While editing, it
 * adds or removes the tapped reminder in records and redraws so the check box follows.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;
import android.widget.AdapterView;

import com.example.examda.module.examinationRemind.model.RemindItem;

/**
 * While editing, a tap ticks or unticks the row; otherwise rows do nothing.
 */
class RemindItemClickListener implements AdapterView.OnItemClickListener {
	final ER01_ExaminationRemind activity;

	RemindItemClickListener(ER01_ExaminationRemind activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (!activity.editing) {
			return;
		}
		RemindItem item = activity.items.get(position);
		// RemindItem does not override equals, so contains matches the same object. That works
		// because records is only filled from items.
		if (activity.records.contains(item)) {
			activity.records.remove(item);
		} else {
			activity.records.add(item);
		}
		activity.adapter.notifyDataSetChanged();
	}
}
