/*
 * Click listener that CourseListCallback puts on the bottom button. It starts R01_CourseActivity
 * using the context stored on the callback's activity.
 */
package com.example.examda.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.review.activity.R01_CourseActivity;

class ReviewClickListener 
		implements View.OnClickListener {
	final CourseListCallback callback;

	ReviewClickListener(CourseListCallback callback) {
		this.callback=callback;
	}

	@Override
	public void onClick(View v) {
		callback.activity.startActivity(
				new Intent(callback.activity.activity,
						R01_CourseActivity.class));
	}
}
