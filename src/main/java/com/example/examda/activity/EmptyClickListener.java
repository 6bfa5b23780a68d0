/*
 * Click listener for the course screen whose onClick does nothing.
 */
package com.example.examda.activity;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
	final E05_CourseActivity activity;

	EmptyClickListener(E05_CourseActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
	}
}
