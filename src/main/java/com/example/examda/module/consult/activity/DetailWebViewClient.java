/*
 * Keeps link navigation inside the answer web view and binds image taps again after each page
 * load.
 */
package com.example.examda.module.consult.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Binds the picture taps once the answer page has loaded.
 */
class DetailWebViewClient extends WebViewClient {
	final C08_ExamFAQ_Details activity;

	DetailWebViewClient(C08_ExamFAQ_Details activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.injectImageClickScript();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loading the URL here and returning true keeps followed links in this web view instead of
		// handing them to another app.
		view.loadUrl(url);
		return true;
	}
}
