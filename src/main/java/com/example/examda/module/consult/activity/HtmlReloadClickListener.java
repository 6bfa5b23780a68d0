/*
 * Click listener that loads the HTML screen's stored url into its WebView again.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

class HtmlReloadClickListener implements View.OnClickListener
{

	final C04_Html html;

	HtmlReloadClickListener(C04_Html html)
	{
		this.html = html;
	}

	@Override
	public void onClick(View view)
	{
		html.webView.loadUrl(html.url);
	}
}
