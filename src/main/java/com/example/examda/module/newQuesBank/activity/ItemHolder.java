/*
 * Holds the icon, title, count button and divider of one child row in ChapterExpandableAdapter,
 * looked up once from the inflated row so a recycled view can be rebound without searching again.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;

class ItemHolder {

	public ImageView iconView;
	public TextView nameView;
	public TextView countView;

	public View divider;

	final ChapterExpandableAdapter owner;

	public ItemHolder(ChapterExpandableAdapter ad, View view) {
		owner = ad;

		iconView = (ImageView) view.findViewById(R.id.chapter_item_icon);
		nameView = (TextView) view.findViewById(R.id.chapter_item_title);
		countView = (TextView) view.findViewById(R.id.chapter_item_count_btn);

		divider = view.findViewById(R.id.chapter_item_divider);
	}
}
