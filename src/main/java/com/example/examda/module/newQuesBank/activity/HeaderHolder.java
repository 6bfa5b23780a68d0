/*
 * Holds the views of one group header in ChapterExpandableAdapter, namely header, separator,
 * footer, title and count. They are looked up once from the inflated row so a recycled row can be
 * rebound directly.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

class HeaderHolder {

	public View headerView;
	public View divider;
	public View footerView;

	public TextView titleView;
	public TextView countView;

	final ChapterExpandableAdapter owner;

	public HeaderHolder(ChapterExpandableAdapter ad, View view) {
		owner = ad;

		headerView = view.findViewById(R.id.chapter_group_header);
		divider = view.findViewById(R.id.chapter_group_sep);
		footerView = view.findViewById(R.id.chapter_group_footer);

		titleView = (TextView) view.findViewById(R.id.chapter_item_title);
		countView = (TextView) view.findViewById(2131296823);
	}
}
