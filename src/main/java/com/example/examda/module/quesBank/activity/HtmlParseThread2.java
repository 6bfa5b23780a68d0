/*
 * Converts an HTML string to styled text off the UI thread, using the activity's screenHelper as
 * the image getter. The result is posted to updateHandler as message 1.
 */
package com.example.examda.module.quesBank.activity;

import android.os.Message;
import android.text.Html;
import android.text.Spanned;

class HtmlParseThread2 extends Thread {
	private final String html;
	/**
	 * The Message is obtained when the thread object is built and is sent from run.
	 */
	Message message = Message.obtain();

	final Q18_DoExcise activity;

	HtmlParseThread2(Q18_DoExcise activity, String html) {
        this.activity = activity;
		this.html = html;
	}

	@Override
	@SuppressWarnings("deprecation")
	public void run() {
		// No tag handler is passed, so only the tags Html supports are styled.
		Spanned spanned = Html.fromHtml(this.html, this.activity.screenHelper, null);
		this.message.what = 1;
		this.message.obj = spanned;
		this.activity.updateHandler.sendMessage(this.message);
	}
}
