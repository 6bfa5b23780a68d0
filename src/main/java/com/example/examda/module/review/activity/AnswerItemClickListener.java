/*
 * Handles a tap on an answer's content: it stores the answer's position and id on the activity for
 * the menu actions, tags the content so the next bind highlights it, and opens the more menu.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.model.Comment;

/**
 * 问题-》对答案
 */
class AnswerItemClickListener implements View.OnClickListener {
    final AnswerListAdapter adapter;
    private final int position;
    private final Comment answer;
    private final AnswerViewHolder2 holder;


    AnswerItemClickListener(AnswerListAdapter adapter, int position, Comment answer, AnswerViewHolder2 holder) {
        this.adapter = adapter;
        this.position = position;
        this.answer = answer;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.pageIndex = position;
        // -1 tells PopupDismissListener2 that no reply is selected.
        adapter.activity.selectedPosition = -1;
        adapter.activity.pendingText = answer.getId();
        holder.contentView.setTag("click");
        adapter.activity.selectedHolder = holder;
        adapter.activity.showMoreMenu(holder.contentView);
        adapter.notifyDataSetChanged();
    }
}
