/*
 * Holds the text view of one SelectedListAdapter row, found once when the row is first inflated.
 */
package com.example.examda.activity;

import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

class SelectedViewHolder {
	final SelectedListAdapter adapter;
	public TextView title;

	public SelectedViewHolder(SelectedListAdapter adapter, View view) {
		this.adapter=adapter;
		title=(TextView)view.findViewById(R.id.text);
	}
}
