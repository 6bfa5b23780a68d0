/*
 * Holds the title text, icon and layout views of one row for ChapterTitleAdapter2, with a
 * back-reference to that adapter.
 */
package com.example.examda.module.quesBank.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class BankItemHolder {
	final ChapterTitleAdapter2 adapter;
	TextView titleView;
	ImageView iconView;
	RelativeLayout layout;
	BankItemHolder(ChapterTitleAdapter2 adapter) {
		this.adapter = adapter;
	}
}
