/*
 * On tap, reloads the owner's web view and then calls onBackPressed, in that order.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

class NewsDetailReloadListener implements View.OnClickListener {
	final C03_NewsDetail owner;

	NewsDetailReloadListener(C03_NewsDetail newsDetail) {owner = newsDetail;}

	public void onClick(View v) {
		owner.wv.reload();
		owner.onBackPressed();
	}
}
