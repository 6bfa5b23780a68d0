/*
 * Shares the current article: the title, summary and picPath come from owner.detail's launch
 * intent, and the link is a fixed preview address ending in its "id" extra. The final argument,
 * 1179652, is the only value that differs among the four share listeners.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

import com.example.examda.wxapi.ShareHelper;

class ShareListenerFour implements View.OnClickListener {
	final NewsDetailShareHolder owner;

	ShareListenerFour(NewsDetailShareHolder holder) {owner = holder;}

	@Override
	public void onClick(View v) {
		new ShareHelper().shareByPlatform(owner.detail.activity,
				owner.detail.getIntent().getStringExtra("title"),
				owner.detail.getIntent().getStringExtra("summary"),
				"http://wx.examportal.example/search/mobilenews/preview/newsPreview.asp?NewsID="+ owner.detail.getIntent().getStringExtra("id"),
				owner.detail.getIntent().getStringExtra("picPath"),
				1179652);
	}
}
