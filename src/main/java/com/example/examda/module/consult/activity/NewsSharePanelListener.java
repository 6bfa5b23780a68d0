/*
 * Builds the article screen's share menu, giving each entry a NewsShareChannelListener with its
 * own platform code.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

import com.example.examda.view.dialog.MenuDialog;

/**
 * The article's share button: the share menu, one entry per platform.
 */
class NewsSharePanelListener implements View.OnClickListener {
	final C20_NewsDetails activity;

	NewsSharePanelListener(C20_NewsDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Each entry differs only in the code passed to shareByPlatform. The final argument passed
		// to createMenuDialog is null.
		MenuDialog.createMenuDialog(activity.activity, new NewsShareChannelListener(this, 1179649),
				new NewsShareChannelListener(this, 1179650), new NewsShareChannelListener(this, 1179651),
				new NewsShareChannelListener(this, 1179652), new NewsShareChannelListener(this, 1179653), null);
	}
}
