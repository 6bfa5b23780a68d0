/*
 * Starts the type 4 like request unless isLoading is already set, which MoreCommentsTask does
 * after a like response; in that case it only shows a toast.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.bravoza.library.methods.util.ToastUtil;

class LikeClickListener3 implements View.OnClickListener {
	final R22_MoreComments comments;

	LikeClickListener3(R22_MoreComments comments) {
		this.comments = comments;
	}

	@Override
	public void onClick(View view) {
		if (!this.comments.isLoading)
			this.comments.networkTask.startPolling(4, this.comments.responseHandler);
		else
			ToastUtil.show(this.comments.activity, "您已经点过赞啦");
	}
}
