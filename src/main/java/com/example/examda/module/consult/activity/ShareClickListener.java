/*
 * On each tap builds a ShareHelper and shares the news detail's title, summary and picture path
 * from the screen's intent, together with a preview link formed by appending the intent's "id" to
 * a fixed address, plus a numeric argument passed through unchanged.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

import com.example.examda.wxapi.ShareHelper;

class ShareClickListener implements View.OnClickListener
{
	
	final NewsDetailShareHolder holder;
	
	ShareClickListener(NewsDetailShareHolder holder)
	{
		this.holder = holder;
	}
	
	@Override
	public void onClick(View view)
	{
		ShareHelper shareHelper = new ShareHelper();

		shareHelper.shareByPlatform(holder.detail.activity, holder.detail.getIntent().getStringExtra("title"),
				holder.detail.getIntent().getStringExtra("summary"),
				"http://news.example/search/mobilenews/preview/newsPreview.asp?NewsID="
						+ holder.detail.getIntent().getStringExtra("id"),
				holder.detail.getIntent().getStringExtra("picPath"), 1179653);
	}
}
