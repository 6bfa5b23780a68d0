/*
 * Adapts a core-point column's tag list for its side menu and colours the tag at selectedPosition.
 * setItems swaps the list and the selection in one step and redraws the rows.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.model.ClassInfo2;

import java.util.List;

/**
 * The side menu of a core-point column: its tags, the selected one marked.
 */
class PhoneStateListener3 extends BaseAdapter {
	final CorePointChildFragment owner;
	private List items;
	/**
	 * Holds the row index shown as selected. An index outside the list marks no row.
	 */
	private int selectedPosition;

	PhoneStateListener3(CorePointChildFragment owner, List items, int selectedPosition) {
		this.owner = owner;
		this.items = items;
		this.selectedPosition = selectedPosition;
	}

	/**
	 * The list and the selection are changed together before the redraw, so rows never show a
	 * selection from the old list.
	 */
	public void setItems(List items, int selectedPosition) {
		this.items = items;
		this.selectedPosition = selectedPosition;
		notifyDataSetChanged();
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A row is inflated from the owner fragment's activity only when no recycled view is
			// given.
			convertView = owner.getActivity().getLayoutInflater().inflate(R.layout.c13_listitem, null);
		}
		TextView label = (TextView) convertView.findViewById(R.id.label);
		// Every entry must be a ClassInfo2, and its tag name is the row text.
		label.setText(((ClassInfo2) items.get(position)).getTagName());
		// Both branches set the colour because a recycled row may still carry the selected colour.
		// For example, with selectedPosition 1, only the second row is blue.
		if (selectedPosition == position) {
			label.setTextColor(owner.getResources().getColor(R.color.consult_blue));
		} else {
			label.setTextColor(owner.getResources().getColor(R.color.gray));
		}
		return convertView;
	}
}
