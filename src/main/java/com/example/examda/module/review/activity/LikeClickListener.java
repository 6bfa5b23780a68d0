/*
 * Popup action that likes the comment at activity.currentPosition. It dismisses the popup first.
 * If that comment's sort order is 0, it starts request type 4 when a user is present or opens the
 * login screen otherwise. Any other value only shows an already-liked toast.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.example.examda.model.Comment;
import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.bravoza.library.methods.util.ToastUtil;

class LikeClickListener implements View.OnClickListener {
    private final PopupWindow popup;

    final R07_CourseEvaluationActivity activity;

    LikeClickListener(R07_CourseEvaluationActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        // currentPosition comes from whichever text click listener ran last.
        if (((Comment) activity.items.get(activity.currentPosition)).getSortOrder() == 0) {
            if (!activity.dataManager.isUserMissing(activity.activity)) {
                activity.networkTask.startPolling(4, activity.callback);
            } else {
                Intent intent = new Intent(activity.activity, O01_UserLoginActivity.class);
                activity.startActivity(intent);
            }
        } else {
            ToastUtil.show(activity.activity, "您已经点过赞啦");
        }
    }
}
