/*
 * Lets the article screen bind its picture taps each time a page finishes. It also sends every
 * link tapped in the article to the web page screen, so the article itself stays on screen.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Binds the picture taps once a page has loaded; links open in the web page screen.
 */
class NewsWebViewClient extends WebViewClient {
	final C20_NewsDetails activity;

	NewsWebViewClient(C20_NewsDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// The page has finished loading here, so its images exist when the script binds to them.
		activity.injectImageClickScript();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Intent intent = new Intent(activity.activity, C04_Html.class);
		intent.putExtra("url", url);
		activity.startActivity(intent);
		// Returning true stops this web view from following the link, which opens only in the new
		// screen.
		return true;
	}
}
