/*
 * Handles the action button of the answer menu, whose caption decides the action. The best-answer
 * caption starts a type 8 request unless isLoading shows a best answer is already set, and any
 * other caption likes the answer at pageIndex. The menu closes first in every case, and the answer
 * id and position come from the listener that opened the menu.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.example.examda.R;
import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.bravoza.library.methods.util.ToastUtil;
import com.bravoza.library.view.animation.AnimationButton;

/**
 * 答案菜单：点赞或设为最佳答案
 */
class PopupActionClickListener implements View.OnClickListener {
    private final PopupWindow popup;
    private final AnimationButton button;

    final R21_CurriculumAnswerDetailsActivity activity;

    PopupActionClickListener(R21_CurriculumAnswerDetailsActivity activity, PopupWindow popup, AnimationButton button) {
        this.activity = activity;
        this.popup = popup;
        this.button = button;

    }

    @Override
    public void onClick(View view) {
        popup.dismiss();

        // The comparison uses the localized string, so the button caption must come from the same
        // resource.
        if (!button.getText().toString()
                .equals(activity.getResources().getString(R.string.set_best_answer))) {
            // Only a level 0 answer may be liked; an already liked one gets the not_that_option
            // toast.
            if (activity.answerList.get(activity.pageIndex).getLevel() == 0) {
                if (activity.dataManager.isUserMissing(activity.activity)) {
                    activity.startActivity(new Intent(activity.activity, O01_UserLoginActivity.class));
                } else {
                    activity.networkTask.startPolling(4, activity.responseHandler);
                }
            } else {
                ToastUtil.show(activity.activity,
                        activity.getResources().getString(R.string.not_that_option));
            }

        } else {
            if (!activity.isLoading) {//设为最佳是否已设置。进行设为最佳操作
                activity.networkTask.startPolling(8, activity.responseHandler);
            } else {
                ToastUtil.show(activity.activity,
                        activity.getResources().getString(R.string.question_close));
            }
        }

    }
}
