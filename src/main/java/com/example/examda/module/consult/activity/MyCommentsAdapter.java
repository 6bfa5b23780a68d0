/*
 * Lists the user's comments from activity.items and leaves every row's layout to the activity's
 * buildItemView.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.model.NewsReview;

/**
 * The user's own comments, one built row each.
 */
class MyCommentsAdapter extends BaseAdapter {
	final C23_MyComments activity;

	MyCommentsAdapter(C23_MyComments activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.items.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is not reused, so each call builds a fresh row for the NewsReview at that
		// position.
		return activity.buildItemView((NewsReview) activity.items.get(position));
	}
}
