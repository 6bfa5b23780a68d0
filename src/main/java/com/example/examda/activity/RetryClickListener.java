/*
 * Click listener that reaches the course activity through the stored CourseCallback and reruns its
 * initViews.
 */
package com.example.examda.activity;

import android.view.View;

class RetryClickListener implements
		View.OnClickListener {
	final CourseCallback callback;

	RetryClickListener(CourseCallback callback) {
		this.callback=callback;
	}

	@Override
	public void onClick(View v) {
		callback.activity.initViews();
	}
}
