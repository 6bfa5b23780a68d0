/*
 * Caches the views of one inflated child row so ChapterExpandableAdapter.getChildView looks them
 * up once and then reuses them through the view tag.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravoza.library.view.animation.AnimationButton;

class ChapterChildHolder {
	final ChapterExpandableAdapter owner;
	TextView countText, rateText, actionText;
	AnimationButton actionButton;
	View actionsLayout, detailLayout;
	ImageView arrowView;
	TextView titleView;
	View dividerView;
	ChapterChildHolder(ChapterExpandableAdapter adapter) {
		owner = adapter;
	}
}
