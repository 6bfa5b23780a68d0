/*
 * Handles taps on the action area of a question row in the course Q&A list. The row tag, which
 * AnsweringListAdapter sets on each bind, chooses the path. "next" opens the answer details screen
 * for that question. Any other tag stores the question and row on the host, then opens the input
 * dialog for a result when a user is signed in, or the login screen when none is.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.model.QuestionItem;
import com.example.examda.module.consult.activity.DialogActivity;
import com.example.examda.module.own.activity.O01_UserLoginActivity;

class AnswerActionClickListener implements View.OnClickListener {
    final AnsweringListAdapter adapter;
    private final AnswerViewHolder holder;
    private final QuestionItem answer;
    private final int position;

    AnswerActionClickListener(AnsweringListAdapter answeringListAdapter, AnswerViewHolder viewHolder, QuestionItem questionItem, int position) {
        this.adapter = answeringListAdapter;
        this.holder = viewHolder;
        this.answer = questionItem;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The tag is "next" only for items with at least one answer; unanswered items are tagged
        // "answer".
        if (this.holder.actionLayout.getTag().equals("next")) {
            Intent intent = new Intent(this.adapter.host.activity, R21_CurriculumAnswerDetailsActivity.class);
            intent.putExtra("askid", this.answer.getId());
            intent.putExtra("isAsker", this.answer.isAsker());
            this.adapter.host.startActivity(intent);
        } else {
            // 点击回答按钮
            this.adapter.host.sortType = 0;
            // keyword and sortOrder are read later by the type 4 task in AnsweringTaskCallback:
            // keyword is sent as the question id, and the row at sortOrder gets its answer count
            // raised.
            this.adapter.host.keyword = this.answer.getId();
            this.adapter.host.sortOrder = this.position;

            if (!adapter.host.dataManager.isUserMissing(adapter.host.activity)) {
                this.adapter.host.startActivityForResult(new Intent(this.adapter.host.activity, DialogActivity.class), 0);
            } else {
                this.adapter.host.startActivity(new Intent(this.adapter.host.activity, O01_UserLoginActivity.class));
            }
        }
    }
}
