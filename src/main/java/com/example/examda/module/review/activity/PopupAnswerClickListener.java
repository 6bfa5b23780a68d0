/*
 * Handles the reply button of the answer menu: it closes the menu, stores the selected answer's id
 * in answerText, then opens DialogActivity for a logged-in user or the login screen otherwise. The
 * caption picks actionType: the reply_on_the caption sets 2, and any other caption sets 1.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.example.examda.R;
import com.example.examda.module.consult.activity.DialogActivity;
import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.bravoza.library.view.animation.AnimationButton;

/**
 * 答案菜单：打开回复输入框
 */
class PopupAnswerClickListener implements View.OnClickListener {
    private final PopupWindow popup;
    private final AnimationButton button;

    final R21_CurriculumAnswerDetailsActivity activity;

    PopupAnswerClickListener(R21_CurriculumAnswerDetailsActivity activity, PopupWindow popup, AnimationButton button) {
        this.activity = activity;
        this.popup = popup;
        this.button = button;

    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
        // answerText is read by the type 6 and 9 requests in AnswerDetailsCallback; pageIndex must
        // point at a current answer here.
        activity.answerText = activity.answerList.get(activity.pageIndex).getId();
        // Both branches differ only in actionType; the dialog uses request code 0, as in
        // LoginOrDialogClickListener.
        if (!button.getText().toString()
                .equals(activity.getResources().getString(R.string.reply_on_the))) {
            activity.actionType = 1;
            if (!activity.dataManager.isUserMissing(activity.activity)) {
                activity.startActivityForResult(new Intent(
                        activity.activity, DialogActivity.class), 0);
            } else {
                activity.startActivity(new Intent(activity.activity,
                        O01_UserLoginActivity.class));
            }
        } else {
            activity.actionType = 2;
            if (!activity.dataManager.isUserMissing(activity.activity)) {
                activity.startActivityForResult(new Intent(
                        activity.activity, DialogActivity.class), 0);
            } else {
                activity.startActivity(new Intent(activity.activity,
                        O01_UserLoginActivity.class));
            }
        }
    }
}
