/*
 * When the popup this listener is attached to closes, refreshes the comments adapter so its rows
 * redraw.
 */
package com.example.examda.module.consult.activity;

import android.widget.PopupWindow;

class CommentsDismissListener implements PopupWindow.OnDismissListener
{
	final C05_NewsComments comments;

	CommentsDismissListener(C05_NewsComments comments)
	{
		this.comments = comments;
	}

	@Override
	public void onDismiss()
	{
		comments.adapter.notifyDataSetChanged();
	}
}
