/*
 * Click listener holding a CourseExpandableAdapter whose onClick does nothing, so clicks it
 * handles are swallowed.
 */
package com.example.examda.module.review.activity;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
	final CourseExpandableAdapter	host;

	EmptyClickListener(CourseExpandableAdapter host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
	}
}
