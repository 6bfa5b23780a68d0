/*
 * Click handler on a comment's first reply. It tags that reply's text view and stores the
 * position, holder, parent comment id (lastEditText) and first reply id (sortOrder). It then
 * passes the view to access$1300 and refreshes the adapter.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.model.Comment;

class ReplyTextClickListener implements View.OnClickListener {

    private final CurriculumViewHolder holder;
    private final Comment item;
    private final int position;

    final EvaluationAdapter adapter;

    ReplyTextClickListener(EvaluationAdapter adapter, CurriculumViewHolder holder, int position, Comment item) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        holder.actionView.setTag("click");
        adapter.activity.currentPosition = position;
        adapter.activity.currentHolder = holder;
        adapter.activity.lastEditText = item.getId();
        // This reads reply 0, which exists whenever the view is visible, because getView shows it
        // only when getReviewCount() is above 0.
        adapter.activity.sortOrder = ((Comment) item.getReviews().get(0)).getId();
        R07_CourseEvaluationActivity.access$1300(adapter.activity, holder.actionView);
        adapter.notifyDataSetChanged();
    }
}
