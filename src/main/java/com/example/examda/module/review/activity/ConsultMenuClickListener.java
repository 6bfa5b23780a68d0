/*
 * Handles the reply entry of a popup menu: it closes the popup, then opens the reply dialog for a
 * result with request code 0 when a user is present, or the login screen when isUserMissing is
 * true.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.example.examda.module.consult.activity.DialogActivity;
import com.example.examda.module.own.activity.O01_UserLoginActivity;

class ConsultMenuClickListener implements View.OnClickListener {
	final R22_MoreComments comments;
	private final PopupWindow popup;

	ConsultMenuClickListener(R22_MoreComments comments, PopupWindow popupWindow) {
		this.comments = comments;
		this.popup = popupWindow;
	}

	@Override
	public void onClick(View view) {
		this.popup.dismiss();
		if(!this.comments.dataManager.isUserMissing(this.comments.activity)){
			this.comments.startActivityForResult(new Intent(this.comments.activity, DialogActivity.class), 0);
		}else{
			this.comments.startActivity(new Intent(this.comments.activity, O01_UserLoginActivity.class));
		}
	}
}
