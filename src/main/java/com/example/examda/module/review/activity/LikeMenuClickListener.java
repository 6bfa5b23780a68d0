/*
 * Popup-menu form of the like action: it closes the popup, then starts the type 4 like request
 * unless MoreCommentsTask has already set isLoading after an earlier like, in which case it only
 * shows a toast.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.widget.PopupWindow;

import com.bravoza.library.methods.util.ToastUtil;

class LikeMenuClickListener implements View.OnClickListener {
	final R22_MoreComments comments;
	private final PopupWindow popup;

	LikeMenuClickListener(R22_MoreComments comments, PopupWindow popupWindow) {
		this.comments = comments;
		this.popup = popupWindow;
	}

	@Override
	public void onClick(View view) {
		this.popup.dismiss();
		if (!this.comments.isLoading)
			this.comments.networkTask.startPolling(4, this.comments.responseHandler);
		else
			ToastUtil.show(this.comments.activity, "您已经点过赞啦");
	}
}
