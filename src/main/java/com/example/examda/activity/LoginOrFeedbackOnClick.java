/*
 * Opens the feedback screen for a signed-in user and the login screen otherwise. The check runs on
 * every click, so signing in changes the target on the next tap.
 */
package com.example.examda.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.example.examda.module.own.activity.O06_FeedbackActivity;

class LoginOrFeedbackOnClick implements View.OnClickListener {
    /**
     * Host screen; it supplies dataManager for the check and the Intent context.
     */
    final E07_MyPronActivity activity;

    LoginOrFeedbackOnClick(E07_MyPronActivity e07_MyPronActivity) {
        this.activity = e07_MyPronActivity;
    }

    @Override 
    public void onClick(View v) {
        if (this.activity.dataManager.isUserMissing(this.activity.activity)) {
            this.activity.startActivity(new Intent(this.activity.activity, O01_UserLoginActivity.class));
        } else {
            this.activity.startActivity(new Intent(this.activity.activity, O06_FeedbackActivity.class));
        }
    }
}
