/*
 * Shows each entry of the search screen's history list as one text row.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.examda.R;

/**
 * Past searches, newest first.
 */
class HistoryAdapter extends BaseAdapter {
	final C16_Seacher activity;

	HistoryAdapter(C16_Seacher activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// The count is exactly the history size, so this adapter adds no extra rows of its own.
		return activity.history.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.history.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Rows are inflated only when no recycled view is given. Each call overwrites the
			// text, so a reused row never keeps the old search.
			convertView = activity.activity.getLayoutInflater().inflate(R.layout.c16_listitem, null);
		}
		((TextView) convertView.findViewById(R.id.c16_item_text)).setText((String) activity.history.get(position));
		return convertView;
	}
}
