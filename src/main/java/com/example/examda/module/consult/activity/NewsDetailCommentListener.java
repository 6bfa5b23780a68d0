/*
 * Opens the comment list for the current article, passing its domain and id, once
 * NewsDetailCallback has filled newsType from a loaded detail; while newsType is empty the tap
 * does nothing.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;

class NewsDetailCommentListener implements View.OnClickListener {
	final C03_NewsDetail owner;
	
	NewsDetailCommentListener(C03_NewsDetail newsDetail) {owner = newsDetail;}

	public void onClick(View v) {
		if(!owner.newsType.equals("")){
			Intent intent = new Intent(owner.activity,
					C05_NewsComments.class);
			intent.putExtra("domain", owner.newsType);
			intent.putExtra("id", owner.newsId);
			owner.startActivity(intent);
		}
	}
}
