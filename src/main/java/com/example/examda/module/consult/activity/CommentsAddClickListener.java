/*
 * Opens the comment input screen for a new comment when a user is signed in, and the login screen
 * otherwise.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;

class CommentsAddClickListener implements View.OnClickListener {

	final C05_NewsComments comments;

	CommentsAddClickListener(C05_NewsComments comments) {
		this.comments = comments;
	}

	@Override
	public void onClick(View view) {
		if (!comments.dataManager.isUserMissing(comments.activity)) {

			// Resets lastReply to "0" before the input screen opens, so the later add request
			// (interval 5) parses 0 rather than a value left by an earlier selection; request code
			// 0 marks the result.
			comments.lastReply = "0";
			comments.startActivityForResult(new Intent(comments.activity, DialogActivity.class), 0);
		} else {
			comments.startActivity(new Intent(comments.activity, O01_UserLoginActivity.class));
		}
	}
}
