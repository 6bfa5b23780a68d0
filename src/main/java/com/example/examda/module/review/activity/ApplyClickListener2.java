/*
 * Opens the apply screen for the course loaded into R27_CourseDetailsActivity. It passes the
 * course name as the title and the whole course object as data.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

class ApplyClickListener2 implements View.OnClickListener {
	final R27_CourseDetailsActivity	activity;

	ApplyClickListener2(R27_CourseDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.activity, R02_ApplyActivity.class);
		intent.putExtra("title", activity.course.getBzName());
		intent.putExtra("data", activity.course);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
	}
}
