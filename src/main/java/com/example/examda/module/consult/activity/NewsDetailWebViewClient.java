/*
 * Web client for the news detail page that keeps JavaScript enabled on each page start and finish,
 * and after each finished page calls the detail screen's loadImageClickHandlers so it acts on the
 * loaded content.
 */
package com.example.examda.module.consult.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class NewsDetailWebViewClient extends WebViewClient
{

	final C03_NewsDetail detail;

	NewsDetailWebViewClient(C03_NewsDetail detail)
	{
		super();
		this.detail = detail;
	}

	@Override
	public void onPageFinished(WebView view, String url)
	{
		view.getSettings().setJavaScriptEnabled(true);
		super.onPageFinished(view, url);

		// Runs after the page has finished loading, once the default handling is done.
		detail.loadImageClickHandlers();
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		view.getSettings().setJavaScriptEnabled(true);
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
	{
		super.onReceivedError(view, errorCode, description, failingUrl);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		// The default handling returns false, so links load in this same WebView, unlike the HTML
		// screen's link client.
		return super.shouldOverrideUrlLoading(view, url);
	}
}
