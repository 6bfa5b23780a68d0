/*
 * Binds the owning fragment's newsItems to rows of layout c15_listitem. The list and the readIds
 * collection are read from the fragment on every call, so changes to either show after the adapter
 * is notified.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.model.NewsSection;

/**
 * The news rows of a core-point column; titles of read articles are greyed.
 */
class QuesPagerAdapter extends BaseAdapter {
	final CorePointChildFragment owner;

	QuesPagerAdapter(CorePointChildFragment owner) {
		this.owner = owner;
	}

	@Override
	public int getCount() {
		// The count is read live from the fragment, so an empty list gives a column with no rows.
		return owner.newsItems.size();
	}

	@Override
	public Object getItem(int position) {
		return owner.newsItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The row is inflated with no parent, so the row layout's root layout parameters are
			// not applied.
			convertView = owner.getActivity().getLayoutInflater().inflate(R.layout.c15_listitem, null);
		}
		NewsSection news = (NewsSection) owner.newsItems.get(position);
		TextView titleView = (TextView) convertView.findViewById(R.id.c15_item_title);
		titleView.setText(news.getTitle());
		// Ids in readIds get font_highlighted_color and all others get title_text; both branches
		// set a color because a recycled row may still carry the other one.
		if (owner.readIds.contains(news.getId())) {
			titleView.setTextColor(owner.getResources().getColor(R.color.font_highlighted_color));
		} else {
			titleView.setTextColor(owner.getResources().getColor(R.color.title_text));
		}
		((TextView) convertView.findViewById(R.id.c15_item_context)).setText(news.getSummary());
		return convertView;
	}
}
