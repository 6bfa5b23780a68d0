/*
 * Shows exam check content in a list together with an embedded web page, and starts one request
 * when created. onCreate loads the layout and title, then must call initListView before
 * initWebView, since initListView looks up the WebView and progress bar that initWebView
 * configures. Item clicks, page loading and progress go to listener and client classes that are
 * given this activity.
 */
package com.example.examda.module.consult.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.bravoza.library.methods.networking.MessageHandler;

import java.util.ArrayList;
import java.util.List;

public class C22_ExamCheck extends BaseActivity
{

	WebView webView;
	ProgressBar progressBar;

	List  items;
	private ListView listView;
	ExamCheckAdapter adapter;

	MessageHandler requestCallback = new ExamCheckRequestCallback2(this);
	public void initListView()
	{
		// The items list is created before the adapter that is built over this activity.
		items = new ArrayList<>();
		webView = (WebView) findViewById(R.id.webView);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		listView = (ListView) findViewById(R.id.listView);

		adapter = new ExamCheckAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ExamCheckItemClickListener(this));
	}

	public void initWebView()
	{
		WebSettings webSettings = webView.getSettings();
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setUseWideViewPort(true);
		// JavaScript, zoom controls and wide viewport are enabled for the loaded page.
		webSettings.setJavaScriptEnabled(true);

		webView.setWebChromeClient(new ExamCheckChromeClient(this));

		webView.setWebViewClient(new ExamCheckWebViewClient(this));

		webView.setBackgroundColor(Color.parseColor("#f6f6f6"));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.c22_exam_express);
		showTextStatus(R.string.title_exam_check, R.dimen.title_bar_icon_width ,
				R.dimen.title_bar_icon_height);
		enableGesture(R.drawable.bg_app);


		// 初始化list
		initListView();
		// 初始化web
		initWebView();

		// Polling starts only in onCreate, so returning to the screen does not request again.
		networkTask.startPolling(1, requestCallback);
	}

}
