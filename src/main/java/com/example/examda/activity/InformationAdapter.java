/*
 * Grid adapter over the information activity's extraList. Each cell shows a section title, an icon
 * chosen by order id, and a badge while the section has tips. Views are recycled through
 * ItemViewHolder, and each bound cell gets an ItemClickListener for its section, which clears the
 * badge and opens the matching screen.
 */
package com.example.examda.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.model.NewsSection;

public class InformationAdapter extends BaseAdapter {
	final E12_InformationActivity activity;

	public InformationAdapter(E12_InformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.extraList.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.extraList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, because the items have no stable ids of their own.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder holder;

		// Only a new view is inflated and searched for its children; a recycled view carries its
		// holder in its tag.
		if (convertView == null) {
			convertView = activity.activity.getLayoutInflater().inflate(R.layout.mygridview_item, null);
			holder = new ItemViewHolder(this);
			holder.title = (TextView) convertView.findViewById(R.id.e12_griditem_title);
			holder.icon = (ImageView) convertView.findViewById(R.id.e12_griditem_img);
			holder.badge = (ImageView) convertView.findViewById(R.id.e12_griditem_img_news);
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}

		final NewsSection item = (NewsSection) activity.extraList.get(position);
		holder.title.setText(item.getTitle());
		if (item.isTips()) {
			holder.badge.setVisibility(View.VISIBLE);
		} else {
			holder.badge.setVisibility(View.GONE);
		}
		// Icon depends on the section's order id
		if (item.getOrderId() == 1) {
			// Order ids 1 to 9 are the same values that ItemClickListener uses to pick a screen.
			holder.icon.setImageResource(2130837923);
		} else if (item.getOrderId() == 2) {
			holder.icon.setImageResource(2130837921);
		} else if (item.getOrderId() == 3) {
			holder.icon.setImageResource(2130837924);
		} else if (item.getOrderId() == 4) {
			holder.icon.setImageResource(2130837916);
		} else if (item.getOrderId() == 5) {
			holder.icon.setImageResource(2130837922);
		} else if (item.getOrderId() == 6) {
			holder.icon.setImageResource(2130837919);
		} else if (item.getOrderId() == 7) {
			holder.icon.setImageResource(2130837920);
		} else if (item.getOrderId() == 8) {
			holder.icon.setImageResource(2130837917);
		} else if (item.getOrderId() == 9) {
			holder.icon.setImageResource(2130837918);
		}

		// A new listener is attached on each bind because a recycled view may now show a different
		// section.
		convertView.setOnClickListener(new ItemClickListener(this, item));

		return convertView;
	}
}
