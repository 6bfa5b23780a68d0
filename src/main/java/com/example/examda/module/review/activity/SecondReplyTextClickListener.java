/*
 * Click handler on a comment's second reply. It tags that reply's text view and stores the
 * position, holder, parent comment id (lastEditText) and second reply id (sortOrder). It then
 * passes the view to access$1300 and refreshes the adapter.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.model.Comment;

class SecondReplyTextClickListener implements View.OnClickListener {

    private final CurriculumViewHolder holder;
    private final Comment item;
    private final int position;

    final EvaluationAdapter adapter;

    SecondReplyTextClickListener(EvaluationAdapter adapter, CurriculumViewHolder holder, int position, Comment item) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        holder.contentView.setTag("click");
        adapter.activity.currentPosition = position;
        adapter.activity.currentHolder = holder;
        adapter.activity.lastEditText = item.getId();
        // This reads reply 1, which the row shows only when getReviewCount() is above 1, so the
        // list must hold at least two replies.
        adapter.activity.sortOrder = ((Comment) item.getReviews().get(1)).getId();
        R07_CourseEvaluationActivity.access$1300(adapter.activity, holder.contentView);
        adapter.notifyDataSetChanged();
    }
}
