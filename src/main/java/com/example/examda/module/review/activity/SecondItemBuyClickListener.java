/*
 * Handles a tap on the second reply of a comment row. If that reply's sort order is not 0, the tap
 * does nothing. Otherwise it stores the reply id, row position and holder on the host activity and
 * starts request type 4 when a user is signed in, or opens login when none is.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.model.Comment;
import com.example.examda.module.own.activity.O01_UserLoginActivity;

class SecondItemBuyClickListener implements View.OnClickListener {
    private final CurriculumViewHolder holder;
    private final int position;
    private final Comment item;
    final EvaluationAdapter host;

    SecondItemBuyClickListener(EvaluationAdapter evaluationAdapter, Comment curriculum, int position, CurriculumViewHolder holder) {
        this.host = evaluationAdapter;
        this.item = curriculum;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // getReviews() must hold at least two elements for get(1); a nonzero sort order on the
        // second one ends the tap with no effect.
        if (((Comment) this.item.getReviews().get(1)).getSortOrder() != 0) return;

        if (!this.host.activity.dataManager.isUserMissing(this.host.activity.activity)) {
            // 已登录：记录第二项并发起请求
            this.host.activity.lastEditText = ((Comment) this.item.getReviews().get(1)).getId();
            // lastEditText has just been given the second review's id, not the id of the comment
            // that owns the row.
            this.host.activity.currentPosition = this.position;
            this.host.activity.currentHolder = this.holder;

            this.host.activity.networkTask.startPolling(4, this.host.activity.callback);
        } else {
            // 如果未登录，跳转到登录界面
            this.host.activity.startActivity(new Intent(this.host.activity.activity, O01_UserLoginActivity.class));
        }
    }
}
