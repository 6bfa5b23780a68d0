/*
 * Click handler on a comment's own text. It tags the text view and records the row position,
 * holder and comment id in the activity. It then passes the view to access$1300 and asks the
 * adapter to redraw.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.model.Comment;

class CommentTextClickListener implements View.OnClickListener {

    private final CurriculumViewHolder holder;
    private final Comment item;
    private final int position;

    final EvaluationAdapter adapter;

    CommentTextClickListener(EvaluationAdapter adapter, CurriculumViewHolder holder, int position, Comment item) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The "click" tag makes the next getView pass highlight this view and copy its text into
        // activity.keyword.
        holder.titleView.setTag("click");
        adapter.activity.currentPosition = position;
        adapter.activity.currentHolder = holder;
        adapter.activity.lastEditText = item.getId();
        // Both ids come from the comment itself, whereas the reply listeners put a reply's id into
        // sortOrder.
        adapter.activity.sortOrder = item.getId();
        R07_CourseEvaluationActivity.access$1300(adapter.activity, holder.titleView);
        adapter.notifyDataSetChanged();
    }
}
