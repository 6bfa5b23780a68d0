/*
 * When the attached view is tapped, reloads the course list by calling R01_CourseActivity's
 * loadCourses.
 */
package com.example.examda.module.review.activity;

import android.view.View;

class CourseActionClickListener implements View.OnClickListener {
    final R01_CourseActivity activity;

    CourseActionClickListener(R01_CourseActivity r01_yjsActivity) {
        this.activity = r01_yjsActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.loadCourses();
    }
}
