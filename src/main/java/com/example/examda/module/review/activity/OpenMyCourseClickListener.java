package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;

class OpenMyCourseClickListener implements View.OnClickListener {
    final R29_CourseHomeActivity activity;

    OpenMyCourseClickListener(R29_CourseHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // When isUserMissing returns true, the login screen opens. Otherwise the user goes to the
        // course list screen.
        if (activity.dataManager.isUserMissing(activity.activity)) {
            activity.startActivity(new Intent(activity.activity, O01_UserLoginActivity.class));
        } else {
            activity.startActivity(new Intent(activity.activity, R30_MyCourseActivity.class));
        }
    }
}
