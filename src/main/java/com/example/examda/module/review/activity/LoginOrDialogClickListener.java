/*
 * Handles the main reply button: a logged-in user gets DialogActivity for text entry with request
 * code 0, and a logged-out user is sent to the login screen.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.consult.activity.DialogActivity;
import com.example.examda.module.own.activity.O01_UserLoginActivity;

/**
 * 回复按钮监听：无需登录时打开输入框，否则跳转登录
 */
class LoginOrDialogClickListener implements View.OnClickListener {
    final R21_CurriculumAnswerDetailsActivity activity;

    LoginOrDialogClickListener(R21_CurriculumAnswerDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // actionType 0 is set before either branch; PopupAnswerClickListener sets 1 or 2 for the
        // same dialog.
        activity.actionType = 0;
        if (!activity.dataManager.isUserMissing(activity.activity)) {
            activity.startActivityForResult(new Intent(activity.activity,
                    DialogActivity.class), 0);
        } else {
            activity.startActivity(new Intent(activity.activity, O01_UserLoginActivity.class));
        }
    }
}
