/*
 * Holds the arrow, checkbox, click-area and title views of one inflated chapter row, so
 * getGroupView can rebind a recycled row without looking the views up again.
 */
package com.example.examda.module.down.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;

class GroupViewHolder {
	final ExpandableCourseAdapter adapter;
	public ImageView arrowIcon;
	public CheckBox checkBox;
	public View clickArea;
	public TextView titleText;
	/**
	 * The view must be the inflated group layout; findViewById returns null for any id that layout
	 * lacks.
	 */
	public GroupViewHolder(final ExpandableCourseAdapter adapter, View view) {
		this.adapter = adapter;
		arrowIcon = (ImageView) view.findViewById(R.id.arrow_icon);
		checkBox = (CheckBox) view.findViewById(R.id.check_box);
		clickArea = view.findViewById(R.id.click_area);
		titleText = (TextView) view.findViewById(R.id.title);
	}
}
