/*
 * Caches the views of one inflated group row so getGroupView can reuse them through the view tag.
 */
package com.example.examda.module.quesBank.activity;

import android.widget.ImageView;
import android.widget.TextView;

class ChapterGroupHolder {
	final ChapterExpandableAdapter owner;
	TextView countText, rateText, actionText, openText;
	ImageView arrowView;
	TextView titleView;
	ChapterGroupHolder(ChapterExpandableAdapter adapter) {
		owner = adapter;
	}
}
