/*
 * Caches one ChapterTitleAdapter row's title, check icon and container, so rebinding a recycled
 * row skips findViewById.
 */
package com.example.examda.module.quesBank.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class TitleViewHolder {
	final ChapterTitleAdapter	adapter;
	TextView					title;
	ImageView					icon;
	RelativeLayout				container;

	TitleViewHolder(ChapterTitleAdapter adapter) {
		this.adapter = adapter;
	}
}
