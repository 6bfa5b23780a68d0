/*
 * One click handler serves both the news detail screen and the more-comments screen.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.example.examda.activity.BaseActivity;
import com.example.examda.module.own.activity.O01_UserLoginActivity;

/**
 * Write a comment or a reply: a signed-in user gets the input dialog for a result (request code
 * 0), a guest the login screen. From a comment menu the menu is closed first.
 */
class ReplyClickListener implements View.OnClickListener {
	/**
	 * Typed as BaseActivity so that both constructors can store their screen; the result for
	 * request code 0 comes back to that screen's onActivityResult.
	 */
	final BaseActivity activity;
	private final PopupWindow popup;

	ReplyClickListener(C20_NewsDetails activity) {
		this.activity = activity;
		// The news detail screen has no menu, which is why onClick checks for null.
		this.popup = null;
	}

	ReplyClickListener(C06_MoreComments activity, PopupWindow popup) {
		this.activity = activity;
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		if (popup != null) {
			popup.dismiss();
		}
		// The signed-in check is passed the screen's own activity field as its context.
		if (!activity.dataManager.isUserMissing(activity.activity)) {
			activity.startActivityForResult(new Intent(activity.activity, DialogActivity.class), 0);
		} else {
			activity.startActivity(new Intent(activity.activity, O01_UserLoginActivity.class));
		}
	}
}
