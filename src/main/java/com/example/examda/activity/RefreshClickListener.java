/*
 * Click listener for the course screen that reruns the activity's initViews.
 */
package com.example.examda.activity;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {

	final E05_CourseActivity activity;

	RefreshClickListener(E05_CourseActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.initViews();
	}
}
