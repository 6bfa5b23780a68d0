/*
 * Supplies the rows of the collection screen from activity.items. It reads edit mode from whether
 * the delete bar (R.id.submit) is visible, and reads each row's mark from activity.records.
 * InformationItemClickListener changes records and calls notifyDataSetChanged, which brings the
 * check boxes here up to date.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.model.NewsItem;

/**
 * Collected news. While the delete bar is shown, each row has a check box that marks it in
 * records.
 */
class InformationCollectionAdapter extends BaseAdapter {
	final C21_InformationCollectionActivity activity;

	InformationCollectionAdapter(C21_InformationCollectionActivity activity) {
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
			convertView = activity.activity.getLayoutInflater().inflate(R.layout.c21_list_item, null);
		}
		// Each item in the list is a NewsItem. Title, summary and collect time fill the row's
		// three text views.
		NewsItem news = (NewsItem) activity.items.get(position);
		((TextView) convertView.findViewById(R.id.c21_item_title)).setText(news.getTitle());
		((TextView) convertView.findViewById(R.id.c21_item_content)).setText(news.getSummary());
		((TextView) convertView.findViewById(R.id.c21_item_time)).setText(news.getCollectTime());
		CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.c21_checkBox_01);
		// The check box takes the row's taps through the list, not its own.
		checkBox.setClickable(false);
		// A clickable or focusable child inside a list row takes the tap for itself, and the
		// list's item click would not fire.
		checkBox.setFocusable(false);
		// Edit mode is read from the screen's delete bar each time, so toggling the bar and then
		// redrawing is enough to show or hide every check box.
		if (activity.findViewById(R.id.submit).getVisibility() == View.VISIBLE) {
			checkBox.setVisibility(View.VISIBLE);
			// A row is ticked when records contains its item, a test based on NewsItem's equality.
			checkBox.setChecked(activity.records.contains(news));
		} else {
			// GONE removes the box's space, so rows outside edit mode lay out as if it were
			// absent.
			checkBox.setVisibility(View.GONE);
		}
		return convertView;
	}
}
