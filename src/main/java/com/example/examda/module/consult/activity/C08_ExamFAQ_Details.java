/*
 * Shows one FAQ answer: a title taken from the intent extra "title" above a WebView that loads the
 * extra "url". initView must run before initWebView, because initWebView uses the webView field
 * that initView assigns. FaqDetailsHelper is exposed to page scripts as "imagelistner", and
 * injectImageClickScript makes every img element call its openImage with the image's src.
 * DetailWebViewClient receives this activity.
 */
package com.example.examda.module.consult.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.consult.utils.TypesetTextView;

/**
 * 考试常见问题详情
 */
public class C08_ExamFAQ_Details extends BaseActivity {
	private TypesetTextView titleView;
	private WebView webView;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903059);
		showTextStatus(2131100252, 2131034148, 2131034147);
		enableGesture(2130837559);
		initView();
		initWebView();
	}

	/**
	 * 给页面中的图片添加点击事件，点击时回调 imagelistner.openImage
	 */
	final void injectImageClickScript() {
		// The javascript: URL runs in the current page. Only img elements already in the DOM at
		// that moment get the onclick, so it needs the loaded document.
		final String jsString = "javascript:(function(){"
				+ "var objs = document.getElementsByTagName(\"img\"); "
				+ "for(var i=0;i<objs.length;i++) " + " {" + "    objs[i].onclick=function()" + "      {"
				+ "          window.imagelistner.openImage(this.src);" + "      }" + "  }" + "})()";

		webView.loadUrl(jsString);
	}


	public void initView() {
		titleView = (TypesetTextView) findViewById(R.id.tv_title);
		webView = (WebView) findViewById(R.id.wv_webview);
		titleView.setText(getIntent().getStringExtra("title"));
	}

	@SuppressLint("JavascriptInterface")
	public void initWebView() {
		WebSettings ws = webView.getSettings();
		ws.setLayoutAlgorithm(LayoutAlgorithm.SINGLE_COLUMN);
		ws.setSupportZoom(true);
		ws.setBuiltInZoomControls(false);
		ws.setUseWideViewPort(true);
		ws.setJavaScriptEnabled(true);
		// LOAD_CACHE_ELSE_NETWORK uses any cached copy even if it has expired, and goes to the
		// network only when nothing is cached.
		ws.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		ws.setDomStorageEnabled(true);
		ws.setDatabaseEnabled(true);
		ws.setAppCacheEnabled(true);
		webView.setVerticalScrollBarEnabled(false);
		webView.setVerticalScrollbarOverlay(false);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setHorizontalScrollbarOverlay(false);

		// The name "imagelistner" must match the window.imagelistner reference in
		// injectImageClickScript, or the clicks reach nothing.
		webView.addJavascriptInterface(new FaqDetailsHelper(this), "imagelistner");

		webView.setBackgroundColor(Color.parseColor("#ffffff"));

		webView.setWebChromeClient(new WebChromeClient());

		webView.setWebViewClient(new DetailWebViewClient(this));

		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}
