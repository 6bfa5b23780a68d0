/*
 * Opens the apply screen for one course package when its control is clicked, passing the package's
 * display name as the "title" extra and the package object as "data".
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.model.CoursePackage;

class ApplyClickListener implements View.OnClickListener {
	final CourseExpandableAdapter owner;
	private final CoursePackage item;

	ApplyClickListener(CourseExpandableAdapter adapter, CoursePackage coursePackage) {
		this.owner = adapter;
		this.item = coursePackage;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(owner.context, R02_ApplyActivity.class);
		intent.putExtra("title", this.item.getBzName());
		intent.putExtra("data", this.item);
		// NEW_TASK is added because the start goes through the adapter's stored context, which
		// need not be an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		this.owner.context.startActivity(intent);
	}
}
