/*
 * Lets the guide screen bind its picture taps each time a page finishes loading, and keeps
 * followed links in the same web view.
 */
package com.example.examda.module.consult.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Binds the picture taps once a guide page has loaded.
 */
class GuideWebViewClient extends WebViewClient {
	final C13_BeginGuide guide;

	GuideWebViewClient(C13_BeginGuide guide) {
		this.guide = guide;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// This runs after the page has finished, so the page's images exist when the host's script
		// binds to them.
		guide.injectImageClickScript();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
