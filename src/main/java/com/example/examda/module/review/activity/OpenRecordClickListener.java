package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;

class OpenRecordClickListener implements View.OnClickListener {
    final R29_CourseHomeActivity activity;

    OpenRecordClickListener(R29_CourseHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Same branch order as the other entry listeners: a true isUserMissing opens login, and
        // otherwise the record screen opens.
        if (activity.dataManager.isUserMissing(activity.activity)) {
            activity.startActivity(new Intent(activity.activity,
                    O01_UserLoginActivity.class));
        } else {
            activity.startActivity(new Intent(activity.activity,
                    R15_MyRecordActivity.class));
        }
    }
}
