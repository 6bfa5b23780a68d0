/*
 * On a tap, reads the related article at a fixed index in the detail activity's comments list. It
 * then starts another detail screen with that article's id, title, summary and picture path as
 * extras.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.model.NewsDetail;

/**
 * A related article under the article opens in a new detail screen.
 */
class CommentItemClickListener implements View.OnClickListener {
	final C20_NewsDetails activity;
	private final int index;

	CommentItemClickListener(C20_NewsDetails activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		// The index was fixed when the listener was made, so it must still be valid in comments at
		// tap time.
		NewsDetail news = (NewsDetail) activity.comments.get(index);
		Intent intent = new Intent(activity.activity, C20_NewsDetails.class);
		intent.putExtra("id", news.getNewsIdentifier());
		intent.putExtra("title", news.getTitle());
		intent.putExtra("summary", news.getSummary());
		intent.putExtra("picPath", news.getPicPath());
		activity.startActivity(intent);
	}
}
