/*
 * Adapter over the host's items list, so every count and row comes from whatever list the activity
 * holds at the moment. Rows are recycled through convertView, and each bind rewrites every text
 * and the check box, so nothing leaks from a row's previous reminder. The check box shows only
 * while editing, and it is ticked when the reminder is in records.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.examinationRemind.model.RemindItem;

/**
 * Saved reminders. While the delete bar is shown, each row has a check box that marks it in
 * records.
 */
class RemindListAdapter extends BaseAdapter {
	final ER01_ExaminationRemind activity;

	RemindListAdapter(ER01_ExaminationRemind activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.items.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions double as ids, so an id names a different reminder after a reload.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.er01_remind_list_item, null);
		}
		RemindItem item = activity.items.get(position);
		((TextView) convertView.findViewById(R.id.er01_remind_lsit_item_text_01)).setText(item.getExamName());
		((TextView) convertView.findViewById(R.id.er01_remind_lsit_item_text_02)).setText(item.getCategoryName());
		((TextView) convertView.findViewById(R.id.er01_item_bm)).setText(item.getRemindBefore());
		((TextView) convertView.findViewById(R.id.er01_remind_lsit_item_text_03)).setText(
				activity.getString(R.string.examine) + item.getExamDate());
		((TextView) convertView.findViewById(R.id.er01_remind_lsit_item_text_04)).setText(
				activity.getString(R.string.time_remind_text_)
						+ activity.getString(R.string.examination_remind_colon) + item.getRemindTime());
		((TextView) convertView.findViewById(R.id.er01_remind_lsit_item_text_05)).setText(item.getExamTimeText());
		CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.er02_examin_type_select_01);
		// The check box takes the row's taps through the list, not its own.
		checkBox.setClickable(false);
		// The box is not focusable either, so the list still receives the row's item clicks.
		checkBox.setFocusable(false);
		if (activity.editing) {
			checkBox.setVisibility(View.VISIBLE);
			// The checked state is set on every bind because a recycled box may still hold another
			// row's state.
			checkBox.setChecked(activity.records.contains(item));
		} else {
			checkBox.setVisibility(View.GONE);
		}
		return convertView;
	}
}
