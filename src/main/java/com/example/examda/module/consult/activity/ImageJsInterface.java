/*
 * Bridges picture taps from page script to the app by opening the tapped image's URL in the web
 * page screen.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.webkit.JavascriptInterface;

/**
 * Reached from the page as window.imagelistner: a tapped picture opens on its own page.
 */
class ImageJsInterface {
	final C20_NewsDetails activity;

	ImageJsInterface(C20_NewsDetails activity) {
		this.activity = activity;
	}

	/**
	 * The annotation is required for page script to reach this method on newer Android versions. A
	 * method without it is hidden from the page.
	 */
	@JavascriptInterface
	public void openImage(String url) {
		Intent intent = new Intent(activity.activity, C04_Html.class);
		intent.putExtra("url", url);
		activity.startActivity(intent);
	}
}
