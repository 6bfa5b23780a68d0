/*
 * Feeds the type picker's list from activity.items and shows the marker image only on the row
 * whose index equals activity.countStatus. The list shown here and the index that
 * ExamPointItemClickListener sends back refer to the same rows.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.examda.R;

/**
 * The exam-point types; the current one (countStatus) is marked.
 */
class ExamPointTypeAdapter extends BaseAdapter {
	final C24_ExamPoint_Type activity;

	ExamPointTypeAdapter(C24_ExamPoint_Type activity) {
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
		if (convertView == null) {
			// A new row is inflated only when the list has no recycled view to give.
			convertView = activity.activity.getLayoutInflater().inflate(R.layout.c24_list_item, null);
		}
		((TextView) convertView.findViewById(R.id.c24_item_text)).setText((String) activity.items.get(position));
		// Both branches set the marker's visibility, because a recycled row may still show the
		// marker from the row it held before. For example, with countStatus 2, only the third row
		// shows the image.
		if (position == activity.countStatus) {
			convertView.findViewById(R.id.c24_item_img).setVisibility(View.VISIBLE);
		} else {
			convertView.findViewById(R.id.c24_item_img).setVisibility(View.INVISIBLE);
		}
		return convertView;
	}
}
