/*
 * Starts R01_CourseActivity from the my-courses screen when clicked, using the screen's activity
 * field as the Intent's context; the current screen stays open.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

class StartCourseClickListener implements View.OnClickListener {

    StartCourseClickListener(R30_MyCourseActivity r30_mycourseactivity)
    {
        activity = r30_mycourseactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.startActivity(new Intent(activity.activity, R01_CourseActivity.class));
    }

    final R30_MyCourseActivity activity;
}
