/*
 * Handles a tap on a reply under an answer: it marks that reply with rank 1 so the next bind
 * highlights it, stores the reply and answer indexes on the activity, and opens the more menu at
 * the reply.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.model.Comment;

import java.util.List;

/**
 * 回复->对回复
 */
class ReplyItemClickListener implements View.OnClickListener {
    private final int groupPosition;
    private final Comment answer;
    private final List children;
    private final ReplyViewHolder childHolder;
    private final AnswerViewHolder2 groupHolder;
    private final int childPosition;
    final AnswerListAdapter adapter;

    ReplyItemClickListener(AnswerListAdapter adapter, int groupPosition, int childPosition,
                           Comment answer, List children, ReplyViewHolder childHolder, AnswerViewHolder2 groupHolder) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        this.answer = answer;
        this.children = children;
        this.childHolder = childHolder;
        this.groupHolder = groupHolder;
    }

    @Override
    public void onClick(View view) {
        // groupPosition holds the reply index and childPosition the answer position, as
        // AnswerListAdapter passes them, so selectedPosition gets the reply and pageIndex the
        // answer.
        adapter.activity.selectedPosition = groupPosition;
        adapter.activity.pageIndex = childPosition;
        adapter.activity.pendingText = answer.getId();
        ((Comment) children.get(groupPosition)).setRank(1);
        adapter.activity.showMoreMenu(childHolder.contentView);
        adapter.activity.selectedHolder = groupHolder;
        adapter.notifyDataSetChanged();
    }
}
