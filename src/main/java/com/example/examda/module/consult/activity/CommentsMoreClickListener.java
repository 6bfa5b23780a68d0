/*
 * Starts the all-replies screen with the whole comment as the "all" extra. It also forwards this
 * screen's "domain" and "id" extras, which the replies request reads to fetch pages of replies.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.model.Comment2;

/**
 * Opens all replies of one comment.
 */
class CommentsMoreClickListener implements View.OnClickListener {
	final CommentsAdapter adapter;
	private final Comment2 comment;

	CommentsMoreClickListener(CommentsAdapter adapter, Comment2 comment) {
		this.adapter = adapter;
		this.comment = comment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.comments.activity, C06_MoreComments.class);
		intent.putExtra("all", comment);
		intent.putExtra("domain", adapter.comments.getIntent().getStringExtra("domain"));
		intent.putExtra("id", adapter.comments.getIntent().getStringExtra("id"));
		adapter.comments.startActivity(intent);
	}
}
