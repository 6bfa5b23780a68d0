/*
 * Routes a tap on the comment bar by login state. A missing user goes to the login screen, and a
 * known user goes to the comment dialog screen.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;

/**
 * The comment bar under the article: a guest signs in first, a signed-in user writes a comment.
 */
class LoginClickListener implements View.OnClickListener {
	final C20_NewsDetails activity;

	LoginClickListener(C20_NewsDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The login screen opens without a request code, so no result comes back to this screen
		// from it.
		if (activity.dataManager.isUserMissing(activity.activity)) {
			activity.startActivity(new Intent(activity.activity, O01_UserLoginActivity.class));
		} else {
			// Request code 0 lets the article screen recognise the dialog's result when it
			// returns.
			activity.startActivityForResult(new Intent(activity.activity, DialogActivity.class), 0);
		}
	}
}
