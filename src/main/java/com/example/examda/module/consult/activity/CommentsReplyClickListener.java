/*
 * Closes the popup, then opens the comment input screen to reply, or the login screen when no user
 * is signed in.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.example.examda.module.own.activity.O01_UserLoginActivity;

class CommentsReplyClickListener implements View.OnClickListener
{
	final C05_NewsComments comments;
	private final PopupWindow popup;

	CommentsReplyClickListener(C05_NewsComments comments, PopupWindow popup)
	{
		this.comments = comments;
		this.popup = popup;
	}

	@Override
	public void onClick(View view)
	{
		popup.dismiss();

		if (!comments.dataManager.isUserMissing(comments.activity))
		{
			// Unlike CommentsAddClickListener, lastReply is left as it is, so the later add
			// request sends the value already held.
			comments.startActivityForResult(new Intent(comments.activity, DialogActivity.class), 0);
		}
		else
		{
			comments.startActivity(new Intent(comments.activity, O01_UserLoginActivity.class));
		}


	}
}
