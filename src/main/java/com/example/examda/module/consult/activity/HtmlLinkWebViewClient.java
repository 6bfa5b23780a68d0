/*
 * Every link tapped in the news detail's article opens in a new HTML page screen with the link as
 * its "url" extra.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class HtmlLinkWebViewClient extends WebViewClient
{

	final LoadHtmlTask task;

	HtmlLinkWebViewClient(LoadHtmlTask task)
	{
		super();
		this.task = task;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		// 在新页面中打开链接
		Intent intent = new Intent(task.detail.activity, C04_Html.class);
		intent.putExtra("url", url);
		task.detail.startActivity(intent);

		// Returning true stops the current WebView from loading the link itself.
		return true;
	}
}
