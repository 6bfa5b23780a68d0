/*
 * Shows a web page in a ProgressWebView whose title and address come from the intent's "title" and
 * "url" extras. initWebView sets the page settings, scale, scroll bars and the download and
 * navigation handlers before it loads the page.
 */
package com.example.examda.module.own.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebSettings;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.bravoza.library.view.webView.ProgressWebView;

public class O04_PublicWebActivity extends BaseActivity {
	private ProgressWebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置布局文件
		setContentView(R.layout.o04_public_web_activity);
		// 设置标题状态
		showTitleText(getIntent().getStringExtra("title"),
				R.color.o01_title_background_skin,
				R.color.o02_title_text_skin);
		// 设置侧滑手势
		enableGesture(R.drawable.shadow_reverse);
		// 初始化网页视图
		initWebView();
	}

	private void initWebView() {
		webView = (ProgressWebView) findViewById(R.id.o04_public_web_webview);
		// Any exception from setOverScrollMode is swallowed, so the page still loads if the call
		// fails.
		try {
			webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		} catch (Exception e) {
		}
		WebSettings set = webView.getSettings();
		// 适应网络大小
		set.setUseWideViewPort(true);
		set.setLoadWithOverviewMode(true);
		// 设置支持JavaScript交互
		set.setJavaScriptEnabled(true);
		// 不支持缩放
		set.setSupportZoom(false);
		// 不显示缩放按钮
		set.setBuiltInZoomControls(false);
		// 设置自动获得焦点
		set.setNeedInitialFocus(true);
		// 设置排版单列显示
		set.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		// 设置背景透明
		webView.setBackgroundColor(0);
		// 获取宽度
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// 宽度根据设备比例缩放
		double scale = 640;
		// Sets the scale so a 640-pixel-wide page spans the screen: with widthPixels 1080,
		// 1080/640*100 = 168.75, cast to 168 percent.
		webView.setInitialScale((int) (((double) dm.widthPixels / scale) * 100));
		// 隐藏滚动条
		webView.setHorizontalScrollBarEnabled(false);
		// The download listener and client are set before loadUrl, so the first load is already
		// handled by PublicWebViewClient.
		webView.setVerticalScrollBarEnabled(false);
		// 设置下载监听
		webView.setDownloadListener(new PublicWebDownloadListener(this));
		// 设置WebView跳转为内部控制
		webView.setWebViewClient(new PublicWebViewClient(this));
		// 载入intent的网址
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}
