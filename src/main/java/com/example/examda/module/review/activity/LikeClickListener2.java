/*
 * Handles the like button of an answer row: when the answer is not yet liked, a logged-out user is
 * sent to login, otherwise the answer's position, id and holder are stored on the activity and a
 * type 4 agree request starts.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.model.Comment;
import com.example.examda.module.own.activity.O01_UserLoginActivity;

/**
 * 点赞按钮监听
 */
class LikeClickListener2 implements View.OnClickListener {
    private final int position;
    private final Comment answer;
    private final AnswerViewHolder2 holder;
    final AnswerListAdapter adapter;

    LikeClickListener2(AnswerListAdapter adapter, Comment answer, int position,
                       AnswerViewHolder2 holder) {
        this.adapter = adapter;
        this.answer = answer;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Level 1 or 2 means already liked, so the tap is ignored.
        if (answer.getLevel() == 0) {
            if (adapter.activity.dataManager.isUserMissing(adapter.activity.activity)) {
                adapter.activity.startActivity(new Intent(adapter.activity.activity, O01_UserLoginActivity.class));
            } else {
                // -1 keeps PopupDismissListener2 from clearing a reply highlight.
                adapter.activity.selectedPosition = -1;
                adapter.activity.pageIndex = position;
                adapter.activity.pendingText = answer.getId();
                adapter.activity.selectedHolder = holder;
                adapter.activity.networkTask.startPolling(4, adapter.activity.responseHandler);
            }
        }
    }
}
