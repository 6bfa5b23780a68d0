/*
 * Opens the course detail screen for the first entry of the detail activity's newsItems, passing
 * its myClassId and courseId.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.model.NewsDetail;
import com.example.examda.module.review.activity.R27_CourseDetailsActivity;

/**
 * The course cover under the article opens that course.
 */
class CoverClickListener implements View.OnClickListener {
	final C20_NewsDetails activity;

	CoverClickListener(C20_NewsDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Index 0 is read at tap time, so newsItems must hold at least one entry whenever the
		// cover can be tapped.
		NewsDetail course = (NewsDetail) activity.newsItems.get(0);
		Intent intent = new Intent(activity.activity, R27_CourseDetailsActivity.class);
		intent.putExtra("myClassId", course.getMyClassId());
		intent.putExtra("courseId", course.getCourseId());
		activity.startActivity(intent);
	}
}
