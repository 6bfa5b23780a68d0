/*
 * When the menu closes, clears the highlight of the selected reply, if any, and rebinds the list
 * so the answer highlight goes away too.
 */
package com.example.examda.module.review.activity;

import android.widget.PopupWindow;

import com.example.examda.model.Comment;

/**
 * 菜单消失监听
 */
class PopupDismissListener2 implements PopupWindow.OnDismissListener {

    final R21_CurriculumAnswerDetailsActivity activity;

    PopupDismissListener2(R21_CurriculumAnswerDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // -1 means an answer, not a reply, opened the menu.
        if (activity.selectedPosition != -1) {
            ((Comment) activity.answerList.get(activity.pageIndex).getReviews()
                    .get(activity.selectedPosition)).setRank(0);
        }
        activity.answerAdapter.notifyDataSetChanged();
    }
}
