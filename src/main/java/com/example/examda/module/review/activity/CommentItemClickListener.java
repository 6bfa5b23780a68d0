/*
 * Handles a tap on a comment's content: stores the comment id in the activity's editText, tags the
 * holder's text as clicked and opens the more-menu anchored to it.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.model.Comment;

class CommentItemClickListener implements View.OnClickListener {
	final CommentsAdapter adapter;
	private final Comment item;
	private final CommentViewHolder2 holder;

	CommentItemClickListener(CommentsAdapter adapter,Comment comment,CommentViewHolder2 viewHolder) {
		this.adapter = adapter;
		this.item = comment;
		this.holder = viewHolder;
	}

	@Override
	public void onClick(View view) {
		this.adapter.comments.editText = item.getId();
		// getView reads this "click" tag once, on the redraw triggered below, to highlight the row
		// and copy its text into keyword.
		holder.copyButton.setTag("click");
		this.adapter.comments.showMoreMenu(this.holder.copyButton);
		this.adapter.notifyDataSetChanged();
	}
}
