package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.consult.activity.DialogActivity;
import com.example.examda.module.own.activity.O01_UserLoginActivity;

class ConsultClickListener implements View.OnClickListener {
	final R22_MoreComments comments;

	ConsultClickListener(R22_MoreComments comments) {
		this.comments = comments;
	}

	@Override
	public void onClick(View view) {
		// Stores the detail's id as the reply target before the reply dialog opens.
		this.comments.editText = this.comments.commentDetail.getId();
		// Opens the reply dialog with request code 0 when isUserMissing is false. Otherwise it opens
		// the login screen.
		if(!this.comments.dataManager.isUserMissing(this.comments.activity)){
			this.comments.startActivityForResult(new Intent(this.comments.activity, DialogActivity.class), 0);
		}else{
			this.comments.startActivity(new Intent(this.comments.activity, O01_UserLoginActivity.class));
		}
	}
}
