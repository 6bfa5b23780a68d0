/*
 * Sends a signed-in user to the reply dialog and a guest to the login screen.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;

/**
 * The reply bar under the list: replies to the comment itself. A guest goes to login.
 */
class CommentListClickListener implements View.OnClickListener {
	final C06_MoreComments host;

	CommentListClickListener(C06_MoreComments host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		if (!host.dataManager.isUserMissing(host.activity)) {
			// targetId is set before the dialog opens, so the reply posted later as task 5 goes to
			// this comment and replaces any reply id chosen earlier.
			host.targetId = host.comment.getId();
			host.startActivityForResult(new Intent(host.activity, DialogActivity.class), 0);
		} else {
			host.startActivity(new Intent(host.activity, O01_UserLoginActivity.class));
		}
	}
}
