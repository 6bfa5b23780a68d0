/*
 * Click handler for a popup action. It dismisses the popup and sets the activity's sortType to 1.
 * It then opens DialogActivity for a result with request code 0, or opens the login screen when
 * dataManager reports that the user is missing.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.example.examda.module.consult.activity.DialogActivity;
import com.example.examda.module.own.activity.O01_UserLoginActivity;

class CommentClickListener implements View.OnClickListener {
    private final PopupWindow popup;

    final R07_CourseEvaluationActivity activity;

    CommentClickListener(R07_CourseEvaluationActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        // This value separates this entry from LoginCheckClickListener, which sets 0 before
        // opening the same dialog.
        activity.sortType = 1;
        if (!activity.dataManager.isUserMissing(activity.activity)) {
            activity.startActivityForResult(new Intent(activity.activity, DialogActivity.class), 0);
        } else {
            Intent intent = new Intent(activity.activity, O01_UserLoginActivity.class);
            activity.startActivity(intent);
        }
    }
}
