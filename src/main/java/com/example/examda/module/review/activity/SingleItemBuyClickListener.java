/*
 * Handles a tap on a comment row itself. If the comment's sort order is not 0, the tap does
 * nothing. Otherwise, for a signed-in user it stores the comment id, row position and holder on
 * the host activity and starts request type 4; without one it opens the login screen.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.model.Comment;
import com.example.examda.module.own.activity.O01_UserLoginActivity;

class SingleItemBuyClickListener implements View.OnClickListener {
    private final CurriculumViewHolder holder;
    private final int position;
    private final Comment item;
    final EvaluationAdapter host;

    SingleItemBuyClickListener(EvaluationAdapter evaluationAdapter, Comment curriculum, int position, CurriculumViewHolder holder) {
        this.host = evaluationAdapter;
        this.item = curriculum;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Unlike the first and second listeners, this checks the row comment's own sort order and
        // does not touch its reviews list.
        if (this.item.getSortOrder() != 0) return;

        if (!this.host.activity.dataManager.isUserMissing(this.host.activity.activity)) {
            // 已登录：记录所选项并发起请求
            this.host.activity.lastEditText = this.item.getId();
            this.host.activity.currentPosition = this.position;
            this.host.activity.currentHolder = this.holder;

            // lastEditText, currentPosition and currentHolder are written first, so they describe
            // this row when task type 4 starts.
            this.host.activity.networkTask.startPolling(4, this.host.activity.callback);
        } else {
            // 如果未登录，跳转到登录界面
            this.host.activity.startActivity(new Intent(this.host.activity.activity, O01_UserLoginActivity.class));
        }
    }
}
