/*
 * Shows a web page whose address arrives as the "url" intent extra, with a progress bar and back
 * and reload buttons whose listeners receive this activity. onCreate sets the layout, reads url,
 * turns gestures off, and runs initViews and initWebView before loading. That order puts the
 * settings and both clients in place before the first request.
 */
package com.example.examda.module.consult.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;

public class C04_Html extends BaseActivity {

	WebView webView;
	ProgressBar progressBar;
	String url = "";

	public void initViews() {
		webView = ((WebView) findViewById(2131296307));
		progressBar = ((ProgressBar) findViewById(R.id.progressBar));
		findViewById(R.id.imageButton1).setOnClickListener(new HtmlBackClickListener(this));
		findViewById(R.id.imageButton2).setOnClickListener(new HtmlReloadClickListener(this));
	}

	public void initWebView() {
		WebSettings webSettings = webView.getSettings();
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(false);
		// Zoom support and the wide viewport are on, and the built-in zoom controls are off.
		webSettings.setUseWideViewPort(true);
		// 支持js
		webSettings.setJavaScriptEnabled(true);
		webView.setWebChromeClient(new HtmlChromeClient(this));
		webView.setWebViewClient(new HtmlWebViewClient(this));
		webView.setBackgroundColor(Color.parseColor("#f6f6f6"));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tbwebview);
		url = getIntent().getStringExtra("url");
		setGestureEnabled(false);
		initViews();
		initWebView();
		// Loading comes last so the HtmlChromeClient and HtmlWebViewClient set in initWebView see
		// the first page.
		webView.loadUrl(url);
	}
}
