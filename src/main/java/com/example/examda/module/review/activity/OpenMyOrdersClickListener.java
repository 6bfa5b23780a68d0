/*
 * Sends a tap to the user's orders screen, or to the login screen when dataManager.isUserMissing
 * reports true. The check runs again on each tap, so logging in between taps changes where the
 * next tap goes.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;

class OpenMyOrdersClickListener implements View.OnClickListener {
    final R29_CourseHomeActivity activity;

    OpenMyOrdersClickListener(R29_CourseHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A true isUserMissing opens the login screen, and otherwise the orders screen opens. This
        // mirrors OpenRecordClickListener.
        if (activity.dataManager.isUserMissing(activity.activity)) {
            activity.startActivity(new Intent(activity.activity,
                    O01_UserLoginActivity.class));
        } else {
            activity.startActivity(new Intent(activity.activity,
                    R14_MyOrdersActivity.class));
        }
    }
}
