/*
 * Shows the loading progress of the HTML screen's WebView in its progress bar and hides the bar
 * once loading completes.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.example.examda.R;

class HtmlChromeClient extends WebChromeClient
{
	private Animation animation;

	final C04_Html html;

	HtmlChromeClient(C04_Html html)
	{
		super();
		this.html = html;
	}

	@Override
	public void onProgressChanged(WebView webView, int newProgress)
	{
		// Set on every update so the bar's range always matches the 0 to 100 scale of newProgress.
		html.progressBar.setMax(100);

		// Below 100 the bar is shown if hidden and set to the value, so 40 shows 40 of 100.
		if (newProgress < 100)
		{

			if (html.progressBar.getVisibility() == View.GONE)
			{
				html.progressBar.setVisibility(View.VISIBLE);
			}

			html.progressBar.setProgress(newProgress);
		}
		else
		{
			html.progressBar.setProgress(100);

			// 从进度栏慢慢的消失
			animation = AnimationUtils.loadAnimation(html.activity, R.anim.out_from_top);

			// The exit animation starts and the bar is set to GONE at once, so the next load shows
			// it again through the branch above.
			html.progressBar.startAnimation(animation);

			html.progressBar.setVisibility(View.GONE);
		}

		super.onProgressChanged(webView, newProgress);
	}

	@Override
	public void onReceivedTitle(WebView view, String title)
	{
		super.onReceivedTitle(view, title);
	}
}
