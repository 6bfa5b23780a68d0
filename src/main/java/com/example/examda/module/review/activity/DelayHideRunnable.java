/*
 * Hides the activity's reply count view; MoreCommentsTask posts it one second after a like
 * response to end the shown animation.
 */
package com.example.examda.module.review.activity;

import android.view.View;

class DelayHideRunnable implements Runnable {
	final MoreCommentsTask parent;

	DelayHideRunnable(MoreCommentsTask task) {
		this.parent = task;
	}

	@Override
	public void run() {
		parent.comments.replyCountView.setVisibility(View.GONE);
	}
}
