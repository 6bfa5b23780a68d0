/*
 * Chrome client for the news detail WebView that passes progress updates to the default handling
 * without acting on them.
 */
package com.example.examda.module.consult.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class NewsDetailChromeClient extends WebChromeClient
{

	final C03_NewsDetail detail;

	NewsDetailChromeClient(C03_NewsDetail detail)
	{
		super();
		this.detail = detail;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress)
	{

		super.onProgressChanged(view, newProgress);
	}
}
