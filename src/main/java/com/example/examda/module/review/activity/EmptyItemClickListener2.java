/*
 * Item click listener for the comments screen whose handler is empty, so any item click it
 * receives has no effect.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.widget.AdapterView;

class EmptyItemClickListener2 implements AdapterView.OnItemClickListener {
	final R22_MoreComments comments;

	EmptyItemClickListener2(R22_MoreComments comments) {
		this.comments = comments;
	}

	@Override
	public void onItemClick(AdapterView parent, View view,
			int position, long id) {
	}
}
