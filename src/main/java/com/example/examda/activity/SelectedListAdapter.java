/*
 * List adapter over the activity's selectedIds that shows each entry's name part and uses a view
 * holder. It reads the list on every call, so the owner must call notifyDataSetChanged after
 * changing it.
 */
package com.example.examda.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.R;

class SelectedListAdapter extends BaseAdapter {
	final E04_InformationActivity activity;

	SelectedListAdapter(E04_InformationActivity activity) {
		this.activity=activity;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SelectedViewHolder holder;
		if (convertView==null) {
			convertView=activity.activity.getLayoutInflater().inflate(
				R.layout.e04_imformation_horiz, null);
			holder=new SelectedViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder=(SelectedViewHolder)convertView.getTag();
		}
		// Only the text before the ampersand is shown: an entry such as Math&4 displays Math.
		holder.title.setText(((String)activity.selectedIds.get(
			position)).split("&")[0]);
		return convertView;
	}

	@Override
	public int getCount() {
		return activity.selectedIds.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.selectedIds.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
