/*
 * Click handler that sets sortType to 0. It opens DialogActivity for a result with request code 0,
 * or opens the login screen when dataManager reports no user. It mirrors CommentClickListener,
 * which sets sortType to 1 and also dismisses a popup.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.consult.activity.DialogActivity;
import com.example.examda.module.own.activity.O01_UserLoginActivity;

class LoginCheckClickListener implements View.OnClickListener {

    final R07_CourseEvaluationActivity activity;

    LoginCheckClickListener(R07_CourseEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sortType = 0;
        if (!activity.dataManager.isUserMissing(activity.activity)) {
            activity.startActivityForResult(new Intent(activity.activity, DialogActivity.class), 0);
        } else {
            Intent intent = new Intent(activity.activity, O01_UserLoginActivity.class);
            activity.startActivity(intent);
        }
    }

}
