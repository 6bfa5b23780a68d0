/*
 * Shows one news item: the id, title and type come from the launching intent, the header views and
 * click listeners are set up, and a poll with code 1 is started whose results go to
 * NewsDetailCallback through requestListener. The WebView runs JavaScript and exposes
 * NewsDetailHelper to page script under the name "imagelistner". loadImageClickHandlers injects
 * script that sends image clicks back through that bridge. Text returned from another activity is
 * kept in editText and starts a second poll with code 2. onCreate calls initViews before
 * initWebView because initWebView uses wv, which initViews assigns.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.view.animation.AnimationButton;

public class C03_NewsDetail extends BaseActivity {

	AnimationButton commentButton;
	LoadingDialog dialog;
	WebView wv;

	String newsId;
	String title = "";
	String newsType = "";
	String editText = "";

	private TextView titleView;
	private TextView typeView;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// Needs the returning activity to have put an "edittext" extra. editText holds that
			// text for the request started with code 2.
			editText = data.getExtras().getString("edittext");
			networkTask.startPolling(2, this.requestListener);
		}
	}

	public void initViews() {
		newsId = getIntent().getExtras().getString("id");
		titleView = ((TextView) findViewById(R.id.textview2));
		typeView = ((TextView) findViewById(R.id.textview3));
		commentButton = ((AnimationButton) findViewById(R.id.button5));
		// The label starts as the literal "0" followed by the comment string resource.
		commentButton.setText("0" + getResources().getString(R.string.comment));
		wv = ((WebView) findViewById(R.id.webview));
		// 设置正文上方标题的内容
		titleView.setText(getIntent().getExtras().getString("title"));
		typeView.setText(getIntent().getExtras().getString("newsType"));
		findViewById(R.id.button2).setOnClickListener(new NewsDetailReloadListener(this));

		findViewById(R.id.button6).setOnClickListener(new NewsDetailLoginListener(this));
		commentButton.setOnClickListener(new NewsDetailCommentListener(this));
		findViewById(R.id.button7).setOnClickListener(new NewsDetailShareHolder(this));
		// Started last, so newsId has already been read from the intent when the code 1 request
		// begins.
		networkTask.startPolling(1, this.requestListener);
	}

	public void initWebView() {
		WebSettings webSettings = wv.getSettings();
		// 支持js
		webSettings.setJavaScriptEnabled(true);
		// 把所有内容放到 WebView 组件等宽的一列中
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		// 是否支持缩放，默认为true
		webSettings.setSupportZoom(false);
		// 是否显示缩放按钮，默认为false
		webSettings.setBuiltInZoomControls(false);
		// 设置背景色
		wv.setBackgroundColor(Color.parseColor("#f6f6f6"));
		// 与js交互
		wv.addJavascriptInterface(new NewsDetailHelper(this, this.activity), "imagelistner");
		// Chrome设置
		wv.setWebChromeClient(new NewsDetailChromeClient(this));
		wv.setWebViewClient(new NewsDetailWebViewClient(this));
	}

	final void loadImageClickHandlers() {
		// The script joins the src of every img into one comma-terminated string; two images give
		// "a.jpg,b.jpg,". It sets each image's onclick to pass that whole string, not just the
		// clicked image, to openImage on the imagelistner bridge. Only images present when the
		// script runs get a handler.
		wv.loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"img\");var imgurl=''; for(var i=0;i<objs.length;i++)  {imgurl+=objs[i].src+',';    objs[i].onclick=function()      {          window.imagelistner.openImage(imgurl);      }  }})()");
	}

	/**
	 * Built when the activity is constructed, before onCreate, so initViews and onActivityResult
	 * can pass it to networkTask.
	 */
	MessageHandler requestListener = new NewsDetailCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tbnewsdetail);
		initViews();
		initWebView();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key reloads the page and then calls onBackPressed. The event still goes on to
		// super.onKeyDown afterwards.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			wv.reload();
			this.onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}
}
