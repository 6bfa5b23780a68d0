/*
 * Redraws the comment list when a popup closes, which lets CommentsAdapter clear the one-shot
 * highlight on the tapped comment.
 */
package com.example.examda.module.review.activity;

import android.widget.PopupWindow;

class DismissRefreshListener implements PopupWindow.OnDismissListener {
	final R22_MoreComments comments;

	DismissRefreshListener(R22_MoreComments comments) {
		this.comments = comments;
	}

	@Override
	public void onDismiss() {
		this.comments.commentAdapter.notifyDataSetChanged();
	}
}
