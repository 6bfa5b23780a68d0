/*
 * A WebView with a thin horizontal ProgressBar added as a child. A WebChromeClient feeds the bar
 * the page progress, hiding it at 100 and showing it again for the next load. Scroll changes move
 * the bar so it stays at the top of the visible area.
 */
package com.bravoza.library.view.webView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * 顶部带加载进度条的WebView：加载中显示进度，加载完成后隐藏
 */
public class ProgressWebView extends WebView {

	/**
	 * 进度条高度（dp）
	 */
	private static final int PROGRESS_HEIGHT = 3;

	private final ProgressBar progressBar;

	public ProgressWebView(Context context) {
		this(context, null);
	}

	public ProgressWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		progressBar.setMax(100);
		int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, PROGRESS_HEIGHT,
				getResources().getDisplayMetrics());
		// WebView's absolute LayoutParams place the bar at x,y in content coordinates, starting at
		// 0,0; onScrollChanged moves them with the scroll.
		progressBar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0));
		addView(progressBar);
		// Setting another WebChromeClient later replaces this one, and the bar stops updating.
		setWebChromeClient(new ProgressChromeClient());
	}

	/**
	 * 把页面加载进度显示在进度条上
	 */
	private class ProgressChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			if (newProgress >= 100) {
				progressBar.setVisibility(View.GONE);
			} else {
				if (progressBar.getVisibility() == View.GONE) {
					progressBar.setVisibility(View.VISIBLE);
				}
				progressBar.setProgress(newProgress);
			}
			super.onProgressChanged(view, newProgress);
		}
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// 进度条固定在可见区域的顶部
		LayoutParams params = (LayoutParams) progressBar.getLayoutParams();
		params.x = l;
		params.y = t;
		progressBar.setLayoutParams(params);
		super.onScrollChanged(l, t, oldl, oldt);
	}
}
