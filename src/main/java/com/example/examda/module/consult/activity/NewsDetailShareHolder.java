/*
 * Opens the share menu for the article on C03_NewsDetail. Each entry gets a listener built around
 * this holder, through which it can reach detail.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

import com.example.examda.view.dialog.MenuDialog;

/**
 * The article's share button: opens the share menu, one entry per platform.
 */
class NewsDetailShareHolder implements View.OnClickListener {
	final C03_NewsDetail detail;

	NewsDetailShareHolder(C03_NewsDetail detail) {
		this.detail = detail;
	}

	@Override
	public void onClick(View v) {
		// The five entry listeners all take this holder. The final argument passed to
		// createMenuDialog is null.
		MenuDialog.createMenuDialog(detail.activity, new ShareListenerOne(this), new ShareListenerTwo(this),
				new ShareListenerThree(this), new ShareListenerFour(this), new ShareClickListener(this), null);
	}
}
