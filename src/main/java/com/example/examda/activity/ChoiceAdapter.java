/*
 * List adapter that shows each string in items as one row and highlights the row at selectedIndex
 * with larger text and a resource color. update swaps both the list and the selection, then calls
 * notifyDataSetChanged so the list redraws. items must hold CharSequence values, because getView
 * casts each one.
 */
package com.example.examda.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.examda.R;

import java.util.List;

public class ChoiceAdapter extends BaseAdapter {
	final E04_InformationActivity activity;
	private int selectedIndex;
	private List items;

	public ChoiceAdapter(E04_InformationActivity activity, List items,
			int selectedIndex) {
		this.activity=activity;
		this.items=items;
		this.selectedIndex=selectedIndex;
	}

	public void update(List items, int selectedIndex) {
	    this.items=items;
	    this.selectedIndex=selectedIndex;
	    notifyDataSetChanged();
	}

	@SuppressLint("InflateParams")
	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChoiceViewHolder holder;
		// A row is inflated only when no recycled view is given. The holder stored as the tag lets
		// recycled rows skip findViewById.
		if (convertView==null) {
			convertView=activity.activity.getLayoutInflater().inflate(
				R.layout.e04_imformation_horiz, null);
			holder=new ChoiceViewHolder(this);
			holder.label=(TextView)convertView.findViewById(R.id.text);
			convertView.setTag(holder);
		} else {
			holder=(ChoiceViewHolder)convertView.getTag();
		}
		holder.label.setText((CharSequence)items.get(position));
		
		// Both branches set color and size, so a recycled row that was once selected loses its
		// highlight. Selected rows are 18 and the others 14.
		if (selectedIndex==position) {
			holder.label.setTextColor(activity.getResources().getColor(2131034202));
			holder.label.setTextSize(18);
		} else {
			holder.label.setTextColor(Color.parseColor("#686867"));
			holder.label.setTextSize(14);
		}
		return convertView;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
