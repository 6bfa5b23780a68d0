/*
 * Keeps a check page's link taps inside the screen's own web view instead of passing them to
 * another app.
 */
package com.example.examda.module.consult.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Links inside a check page stay in the screen's web view.
 */
class ExamCheckWebViewClient extends WebViewClient {
	final C22_ExamCheck activity;

	ExamCheckWebViewClient(C22_ExamCheck activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		// Returning true marks the URL as handled here, so the web view follows only the loadUrl
		// call above.
		return true;
	}
}
