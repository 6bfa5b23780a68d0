/*
 * Starts the comments screen for the current article. It passes source as the "domain" extra and
 * newsId as the "id" extra, the two values that screen reads back from its intent.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the article's comments. Does nothing until the article has loaded its comment domain.
 */
class CommentButtonClickListener implements View.OnClickListener {
	final C20_NewsDetails activity;

	CommentButtonClickListener(C20_NewsDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.source.equals("")) {
			Intent intent = new Intent(activity.activity, C05_NewsComments.class);
			intent.putExtra("domain", activity.source);
			intent.putExtra("id", activity.newsId);
			activity.startActivity(intent);
		}
	}
}
