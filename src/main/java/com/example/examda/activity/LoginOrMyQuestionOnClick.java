/*
 * Opens the user's question screen when signed in and the login screen otherwise. The check runs
 * on every click, so signing in changes the target on the next tap.
 */
package com.example.examda.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.example.examda.module.quesBank.activity.Q05_MyQuestion;

class LoginOrMyQuestionOnClick implements View.OnClickListener {
    /**
     * Host screen; it supplies dataManager for the check and the Intent context.
     */
    final E07_MyPronActivity activity;

    LoginOrMyQuestionOnClick(E07_MyPronActivity e07_MyPronActivity) {
        this.activity = e07_MyPronActivity;
    }

    @Override 
    public void onClick(View v) {
        if (this.activity.dataManager.isUserMissing(this.activity.activity)) {
            this.activity.startActivity(new Intent(this.activity.activity, O01_UserLoginActivity.class));
        } else {
            this.activity.startActivity(new Intent(this.activity.activity, Q05_MyQuestion.class));
        }
    }
}
