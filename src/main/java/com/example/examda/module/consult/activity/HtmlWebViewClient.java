/*
 * Keeps links followed in the page screen's web view in that same view.
 */
package com.example.examda.module.consult.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Links open in the same web view.
 */
class HtmlWebViewClient extends WebViewClient {
	final C04_Html html;

	HtmlWebViewClient(C04_Html html) {
		this.html = html;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		// Returning true means the web view's default handling is skipped, leaving only the
		// loadUrl above.
		return true;
	}
}
