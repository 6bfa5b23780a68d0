/*
 * Shares the article screen's title, summary, share URL and image through ShareHelper to the
 * platform given when the listener was built.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

import com.example.examda.wxapi.ShareHelper;

/**
 * Shares the loaded article to one platform; the platform code is the last argument of
 * shareByPlatform.
 */
class NewsShareChannelListener implements View.OnClickListener {
	final NewsSharePanelListener panel;
	private final int platform;

	NewsShareChannelListener(NewsSharePanelListener panel, int platform) {
		this.panel = panel;
		this.platform = platform;
	}

	@Override
	public void onClick(View v) {
		// The fields are read at tap time, so a share uses whatever the article load has stored by
		// then.
		new ShareHelper().shareByPlatform(panel.activity.activity, panel.activity.title, panel.activity.summary,
				panel.activity.shareUrl, panel.activity.imageUrl, platform);
	}
}
