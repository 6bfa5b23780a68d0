/*
 * Click handler for the overview fragment's course button: it starts the review module's course
 * activity from the fragment's host activity, without adding any extras to the intent.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.review.activity.R01_CourseActivity;

class OpenCourseClickListener2 implements View.OnClickListener {
    final PracticeOverviewFragment activity;

    OpenCourseClickListener2(PracticeOverviewFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity.getActivity(), R01_CourseActivity.class));
    }

}
