/*
 * Binds C22_ExamCheck's items list, one LinkItem per row. The screen's request callback fills that
 * list and then calls notifyDataSetChanged.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.model.LinkItem;

/**
 * The exam-check links, one title a row.
 */
class ExamCheckAdapter extends BaseAdapter {
	final C22_ExamCheck activity;

	ExamCheckAdapter(C22_ExamCheck activity) {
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// No holder is kept; a recycled row just looks up its single text view again on each bind.
		if (convertView == null) {
			convertView = activity.activity.getLayoutInflater().inflate(R.layout.c22_list_item, null);
		}
		((TextView) convertView.findViewById(R.id.c22_item_text)).setText(((LinkItem) activity.items.get(position)).getTitle());
		return convertView;
	}
}
