/*
 * Shows a news article: initViews reads the "id" extra, binds the header, comment and share views
 * to listener classes and starts polling request 1 with listener, and setupWebView then configures
 * the WebView. The page registers an ImageJsInterface under the name "imagelistner", and
 * injectImageClickScript makes every img element call its openImage with the image source.
 * bindNews fills the header from the first entry of newsItems and rebuilds one row per entry of
 * comments. A RESULT_OK result stores the "edittext" reply and polls request 2.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.model.NewsDetail;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.handler.ImageLoader;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.view.animation.AnimationButton;
import com.bravoza.library.view.webView.ProgressWebView;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯文章内容详情
 */
public class C20_NewsDetails extends BaseActivity {

	private LinearLayout headerLayout;
	private TextView titleView;
	private TextView sourceView;
	private TextView readCountView;
	private ImageView thumbView;

	AnimationButton shareButton;
	AnimationButton commentButton;

	TextView replyView;
	TextView commentCountView;
	String shareUrl = "";
	LinearLayout moreContainer;
	ProgressWebView webView;
	String newsId;
	String title = "";
	String source = "";
	String readCount = "";
	String imageUrl = "";
	String summary = "";
	String replyText = "";
	private LinearLayout commentContainer;
	int commentCount = 0;
	boolean loaded = false;
	LoadingDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.c_news_details);

		enableGesture(R.drawable.guide_background);

		initViews();
		this.setupWebView();
	}

	/** 初始化控件 */
	public void initViews() {
		comments = new ArrayList();
		newsItems = new ArrayList();
		// getExtras() is used directly, so the starting intent must carry extras.
		newsId = getIntent().getExtras().getString("id");
		findViewById(R.id.consult_special_panel1).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		findViewById(R.id.consult_special_panel2).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		// The bottom bar stays hidden, and the two panels are drawn in software rather than with
		// hardware acceleration.
		findViewById(R.id.consult_news_bottom).setVisibility(View.GONE);
		shareButton = (AnimationButton) findViewById(R.id.consult_news_share_button);
		commentContainer = (LinearLayout) findViewById(R.id.consult_special_items);
		headerLayout = (LinearLayout) findViewById(R.id.consult_news_header_layout);
		commentButton = (AnimationButton) findViewById(R.id.consult_news_comment_button);

		titleView = (TextView) findViewById(R.id.consult_news_title);
		sourceView = (TextView) findViewById(R.id.consult_news_source);
		readCountView = (TextView) findViewById(R.id.consult_news_count);
		thumbView = (ImageView) findViewById(R.id.consult_news_thumb);
		moreContainer = (LinearLayout) findViewById(R.id.consult_news_more_container);
		commentCountView = (TextView) findViewById(R.id.consult_news_comment_count);
		replyView = (TextView) findViewById(R.id.consult_news_comment);
		// Starts at zero before any data arrives: "0" followed by the count label resource.
		commentButton.setText("0"
				+ getResources().getString(R.string.consult_comment_count_text));
		webView = (ProgressWebView) findViewById(R.id.consult_news_webview);
		findViewById(R.id.consult_news_back_button).setOnClickListener(
				new BackClickListener(this));
		commentButton.setOnClickListener(new CommentButtonClickListener(this));
		findViewById(R.id.consult_comment_login_panel).setOnClickListener(
				new LoginClickListener(this));
		findViewById(R.id.consult_news_more_header).setOnClickListener(
				new MoreClickListener(this));
		findViewById(R.id.consult_news_comment_panel).setOnClickListener(
				new ReplyClickListener(this));
		findViewById(R.id.consult_news_share_button).setOnClickListener(
				new NewsSharePanelListener(this));

		networkTask.startPolling(1,
				listener);
	}

	/***
	 * 向WebView注入图片单击响应事件
	 */
	final void injectImageClickScript() {
		// Runs inside the page, so it only affects img elements present when called; the object
		// name must match the one given to addJavascriptInterface in setupWebView.
		webView.loadUrl("javascript:(function(){"
				+ "var objs = document.getElementsByTagName(\"img\"); "
				+ "for(var i=0;i<objs.length;i++)  " + "{    "
				+ "objs[i].onclick=function()      {          "
				+ "window.imagelistner.openImage(this.src);      }  " + "}"
				+ "})()");
	}

	/** 设置WebView的基本属性 */
	@SuppressWarnings("deprecation")
	public void setupWebView() {
		webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		WebSettings webSettings = webView.getSettings();
		webSettings.setUseWideViewPort(true); // 将图片调整到适合webview的大小
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setJavaScriptEnabled(true); // 支持js使用
		webSettings.setSupportZoom(false); // 不支持缩放
		webSettings.setBuiltInZoomControls(false);
		webSettings.setNeedInitialFocus(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 自适应窗口
		webView.setVerticalScrollBarEnabled(false); // 取消滚动条
		webView.setVerticalScrollbarOverlay(false);
		webView.setHorizontalScrollBarEnabled(false); // 取消滚动条
		webView.setHorizontalScrollbarOverlay(false);
		// A fully transparent background lets the layout behind the page show through.
		webView.setBackgroundColor(0x00000000);
		webSettings.setUseWideViewPort(true);
		// Uses cached content when present, even if expired, and goes to the network only
		// otherwise.
		webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

		webSettings.setDomStorageEnabled(true);
		webSettings.setDatabaseEnabled(true);
		webSettings.setAppCacheEnabled(true);
		// The database and app-cache paths are the same string, built from the files directory.
		String dbPath = getFilesDir().getAbsolutePath() + "APP_CACAHE_DIRNAME";
		webSettings.setDatabasePath(dbPath);
		webSettings.setAppCachePath(dbPath);
		// Exposes the interface to page scripts as window.imagelistner, which
		// injectImageClickScript calls.
		webView.addJavascriptInterface(new ImageJsInterface(this), "imagelistner");
		webView.setHorizontalScrollBarEnabled(false);

		webView.setVerticalScrollBarEnabled(false);
		webView.setWebViewClient(new NewsWebViewClient(this));
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Only 120, 160 and 240 dpi screens set a default zoom (CLOSE, MEDIUM, FAR); other
		// densities keep the WebView default.
		int mDensity = metrics.densityDpi;
		if (mDensity == 120) {
			webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
		} else if (mDensity == 160) {
			webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);

		} else if (mDensity == 240) {
			webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
		}
	}

	List comments, newsItems;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Other result codes are ignored; on RESULT_OK the typed comment is kept in replyText
		// before request 2 is polled.
		if (resultCode == RESULT_OK) {
			// 获取评论内容
			replyText = data.getExtras().getString("edittext");
			networkTask.startPolling(
					2, listener);
		}
	}

	MessageHandler listener = new NewsMessageHandler(
			this);

	final void bindNews() {
		// The header appears only when at least one NewsDetail is present, and uses just the
		// first; the read count shows the course number followed by the "people studying" suffix.
		if (newsItems.size() > 0) {
			headerLayout.setVisibility(View.VISIBLE);
			titleView.setText(((NewsDetail) newsItems.get(0)).getMyClassName());
			sourceView.setText(((NewsDetail) newsItems.get(0)).getTeacher());
			readCountView.setText(((NewsDetail) newsItems.get(0))
					.getCourseNum() + "人在学习");
			ImageLoader.getImageLoader().loadImageCache2SD(((NewsDetail) newsItems.get(0))
					.getCoverpic(), ((NewsDetail) newsItems.get(0)).getMyClassId(),"/.exam/exam/CONSULT",thumbView, 8421505, R.drawable.corepoint_empty_thumb);
			// 给封面图添加点击响应事件
			findViewById(R.id.consult_video_panel).setOnClickListener(new CoverClickListener(this));
		}
		// Clearing the rows first lets bindNews run again without duplicating them.
		commentContainer.removeAllViews();
		if (comments.size() > 0) {
			findViewById(R.id.consult_news_comment_list_header)
					.setVisibility(View.VISIBLE);
			for (int i = 0; i < comments.size(); i++) {
				View itemView = LayoutInflater.from(activity).inflate(
						R.layout.c_special_item, null);

				TextView titleTextView = (TextView) itemView
						.findViewById(R.id.consult_special_item_name);
				TextView contentTextView = (TextView) itemView
						.findViewById(R.id.consult_special_item_desc);

				titleTextView.setText(((NewsDetail) comments.get(i)).getTitle());
				// A date of at least 10 characters is cut to its first 10 and joined to the
				// subtitle with two tabs, so a 19-character timestamp keeps its first 10
				// characters; shorter or empty dates show only the subtitle.
				if (((NewsDetail) comments.get(i)).getAddDate().equals("")
						|| ((NewsDetail) comments.get(i)).getAddDate().length() < 10) {
					contentTextView
							.setText(((NewsDetail) comments.get(i))
									.getSubTitle());
				} else {
					contentTextView.setText(((NewsDetail) comments.get(i))
							.getAddDate().substring(0, 10)
							+ "\t\t"
							+ ((NewsDetail) comments.get(i)).getSubTitle());
				}

				// The row's position in comments goes to the listener.
				itemView.setOnClickListener(new CommentItemClickListener(this,i));

				commentContainer.addView(itemView);
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 按下的如果是BACK
		if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)) {
			webView.reload();
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

}
