/*
 * Opens the more-comments screen for one comment and passes the whole Comment object as the "all"
 * extra.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.model.Comment;

class CommentsClickListener implements View.OnClickListener {
    final EvaluationAdapter host;
    private final Comment item;

    CommentsClickListener(EvaluationAdapter evaluationAdapter, Comment curriculum) {
        this.host = evaluationAdapter;
        this.item = curriculum;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.host.activity.activity, R22_MoreComments.class);
        // putExtra with an object requires Comment to be Serializable or Parcelable, and the
        // receiving screen reads it under "all".
        intent.putExtra("all", this.item);
        this.host.activity.startActivity(intent);
    }
}
