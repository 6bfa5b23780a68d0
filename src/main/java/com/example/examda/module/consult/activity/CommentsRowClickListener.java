/*
 * Each tap overwrites the comments screen's shared selection fields, so the last tapped item wins.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

import com.example.examda.model.Comment2;

/**
 * Selects a comment (level 1) or one of its two shown replies (levels 2 and 3), then opens the
 * copy / like / reply menu above the tapped view. The like and reply tasks act on the selection.
 */
class CommentsRowClickListener implements View.OnClickListener {
	final CommentsAdapter adapter;
	private final int position;
	private final int level;
	private final CommentViewHolder holder;
	private final Comment2 comment;

	CommentsRowClickListener(CommentsAdapter adapter, int position, int level, CommentViewHolder holder, Comment2 comment) {
		this.adapter = adapter;
		this.position = position;
		this.level = level;
		this.holder = holder;
		this.comment = comment;
	}

	@Override
	public void onClick(View v) {
		// The selection is written before showPopup, so the menu entries act on this item; keyword
		// is the text the copy entry puts on the clipboard. A comment and its two replies share
		// one row position, and the level, kept in pageNumber, tells them apart.
		adapter.comments.selectedPosition = position;
		adapter.comments.pageNumber = level;
		adapter.comments.selectedHolder = holder;
		adapter.comments.lastReply = comment.getId();
		adapter.comments.keyword = comment.getContent();
		adapter.comments.showPopup(v);
	}
}
