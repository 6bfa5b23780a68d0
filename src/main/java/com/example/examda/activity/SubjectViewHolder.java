/*
 * Holds the icon and title views of one SubjectListAdapter row. They are found once when the row
 * is first inflated, so recycled rows reuse them.
 */
package com.example.examda.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;

class SubjectViewHolder {
	final SubjectListAdapter adapter;
	public ImageView icon;
	public TextView title;

	public SubjectViewHolder(SubjectListAdapter adapter, View view) {
		this.adapter=adapter;
		icon=(ImageView)view.findViewById(R.id.imageview);
		title=(TextView)view.findViewById(R.id.text);
	}
}
