/*
 * Drives the screen's progress bar from the web view's loading progress.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the page's loading progress and hides the bar when done.
 */
class ExamCheckChromeClient extends WebChromeClient {
	final C22_ExamCheck activity;

	ExamCheckChromeClient(C22_ExamCheck activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// The range is fixed at 0 to 100 to match newProgress. A value below 100 shows the bar at
		// that value; 100 fills the bar and then hides it.
		activity.progressBar.setMax(100);
		if (newProgress < 100) {
			activity.progressBar.setVisibility(View.VISIBLE);
			activity.progressBar.setProgress(newProgress);
		} else {
			activity.progressBar.setProgress(100);
			activity.progressBar.setVisibility(View.GONE);
		}
		super.onProgressChanged(view, newProgress);
	}
}
