/*
 * Builds the question-bank home screen as a scrolling row of tabs over a ViewPager of fragments,
 * with one tab and one PracticeOverviewFragment per leaf category. onCreate reads the category
 * from the intent and starts polling stage 1 through loadCallback. loadTabs then turns subjects
 * into tabs, or starts stage 2 for subjects that have children. Once tabs exist, refreshFragments,
 * updateTabs, bindListeners and setupPager run in that order, so fragments match tabs before the
 * pager sees them. showLoadingView, showMainView and showErrorView each leave exactly one of three
 * panes visible.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.store.UserSession;
import com.example.examda.view.owmDefile.SyncHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

public class Q25_QuestionPGActivity extends FragmentActivity {

	List subjects;
	List tabs;
	List fragments;
	private QuestionPagerAdapter2 pagerAdapter;
	com.bravoza.library.methods.networking.MessageHandler loadCallback = new QuestionPgTaskHandler(
			this);

	/**
	 * -1 means no child-category request has been started; loadTabs builds the tabs straight away
	 * only while it stays -1.
	 */
	int pendingIndex = -1;
	private int itemWidth;
	int offset = 0;
	int selectedIndex = 0;
	Context context;
	com.bravoza.library.methods.networking.Poller requestManager;
	private boolean initialized;
	com.example.examda.model.CategoryNode classInfo;
	private LayoutInflater inflater;
	RadioGroup tabGroup;
	ViewPager viewPager;
	SyncHorizontalScrollView scrollView;
	private ShareReceiver shareReceiver;
	ImageView indicator;

	private void showBackButton(Integer icon) {
		ImageButton btn = (ImageButton) findViewById(R.id.btn_back2);
		btn.setVisibility(View.VISIBLE);

		if (icon != null) {
			btn.setImageResource(icon);
		}

		if (null == null) {
			Float padding = getResources().getDimension(
					R.dimen.small_icon_padding);
			// Left padding is 0, while top, right and bottom use the small icon padding.
			btn.setPadding(0, padding.intValue(), padding.intValue(),
					padding.intValue());
			btn.setOnClickListener(new BackClickListener(this));
		}
	}

	private void setTitleText(String title, Integer backColor,
			Integer titleColor) {
		// An exception from a missing view or resource is swallowed, which skips the remaining
		// title steps without failing onCreate.
		try {
			((TextView) findViewById(R.id.tv_app_name)).setText(title);
			((TextView) findViewById(R.id.tv_app_name)).setTextColor(
					getResources().getColor(titleColor));
			findViewById(R.id.spinner_item).setVisibility(View.GONE);
			findViewById(R.id.tv_app_name).setVisibility(View.VISIBLE);
			findViewById(R.id.layout_main_title).setBackgroundColor(
					getResources().getColor(backColor));
		} catch (Exception ex) {

		}
	}

	/**
	 * Each call builds a new QuestionPagerAdapter2 over the given list and replaces the pager's
	 * adapter with it.
	 */
	void setupPager(List data) {
		FragmentManager manager = getSupportFragmentManager();

		QuestionPagerAdapter2 adapter = new QuestionPagerAdapter2(this,
				manager, data);

		pagerAdapter = adapter;
		viewPager.setAdapter(pagerAdapter);
	}

	final void refreshFragments() {
		int i = 0;
		// Old fragments get onDestroy before the list is cleared, then one new fragment is added
		// per tab, so fragments.size() equals tabs.size() afterwards.
		if (fragments.size() > 0) {
			for (i = 0; i < fragments.size(); i++) {
				((Fragment) fragments.get(i)).onDestroy();
			}
			fragments.clear();
		}

		i = 0;
		while (i < tabs.size()) {
			fragments.add(new PracticeOverviewFragment());
			i++;
		}
	}

	private void bindViews() {
		scrollView = (SyncHorizontalScrollView) findViewById(R.id.h_scroll_view);
		tabGroup = (RadioGroup) findViewById(R.id.group_tabs);
		indicator = (ImageView) findViewById(R.id.img_bottom);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		scrollView.setup((RelativeLayout) findViewById(R.id.relative_scroller),
				(ImageView) findViewById(R.id.img_lay_left), (ImageView) findViewById(R.id.img_lay_right),
				this);
	}

	final void loadTabs() {
		int i = 0;

		for (i = 0; i < subjects.size(); i++) {
			// Each subject with children starts a stage-2 poll and overwrites pendingIndex, so
			// after the loop it holds the last such index; leaf subjects become tabs made of the
			// class id as text and the class name.
			if (((com.example.examda.model.CategoryNode2) subjects.get(i))
					.getChildren().size() > 0) {
				pendingIndex = i;
				requestManager.startPolling(2, loadCallback);
			} else {
				tabs.add(new com.example.examda.module.quesBank.model.ClassInfo(
						(new StringBuilder(String
								.valueOf(((com.example.examda.model.CategoryNode2) subjects
										.get(i)).getClassId()))).toString(),
						((com.example.examda.model.CategoryNode2) subjects
								.get(i)).getClassName()));
			}
		}

		// The tab UI is built here only when leaves produced tabs and no child request was
		// started.
		if (tabs.size() > 0 && pendingIndex == -1) {
			pendingIndex = 0;
			refreshFragments();
			scrollView.setVisibility(View.VISIBLE);
			updateTabs();
			bindListeners();
			setupPager(fragments);
		}
	}

	/**
	 * Needs at least one tab and selectedIndex within range, because the selected button is read
	 * back with getChildAt and used without a null check.
	 */
	final void updateTabs() {
		initialized = true;
		tabGroup.removeAllViews();

		int i = 0;

		for (i = 0; i < tabs.size(); i++) {
			RadioButton rb = (RadioButton) inflater.inflate(
					R.layout.layout_tab_item, null);
			// The button id equals its tab index, so the RadioGroup's checked id is the tab index.
			rb.setId(i);
			rb.setText(((com.example.examda.module.quesBank.model.ClassInfo) tabs
					.get(i)).getClassCname());
			ViewGroup.LayoutParams rp = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.FILL_PARENT);
			rb.setLayoutParams(rp);
			// Only the last tab gets a different background.
			if (i == tabs.size() - 1) {
				rb.setBackgroundResource(2131034202);
			}
			tabGroup.addView(rb);
		}

		// Start and end x are equal, so the animation moves nothing; with fillAfter it just holds
		// the indicator at itemWidth * selectedIndex.
		TranslateAnimation translate = new TranslateAnimation(itemWidth
				* selectedIndex, itemWidth * selectedIndex, 0, 0);
		translate.setInterpolator(new LinearInterpolator());
		translate.setDuration(100);
		translate.setFillAfter(true);

		// Measuring with UNSPECIFIED gives the selected button its natural width before layout,
		// and that width then sizes the indicator.
		int spec = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		int hspec = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		((RadioButton) tabGroup.getChildAt(selectedIndex)).measure(spec, hspec);
		((RadioButton) tabGroup.getChildAt(selectedIndex)).getMeasuredHeight();
		int width = ((RadioButton) tabGroup.getChildAt(selectedIndex))
				.getMeasuredWidth();

		ViewGroup.LayoutParams indicatorParams = indicator.getLayoutParams();
		indicatorParams.width = width;
		indicator.setLayoutParams(indicatorParams);
		indicator.startAnimation(translate);

		viewPager.setCurrentItem(selectedIndex);
		scrollView.smoothScrollTo(selectedIndex, 0);
		((RadioButton) tabGroup.getChildAt(selectedIndex)).performClick();
	}

	final void bindListeners() {
		tabGroup.setOnCheckedChangeListener(new TabCheckedListener(
				this));
		viewPager
				.setOnPageChangeListener(new PageChangeListener(this));
	}

	private void registerShareReceiver() {
		shareReceiver = new ShareReceiver(this);
		IntentFilter filter = new IntentFilter();

		// Only broadcasts with this action reach shareReceiver, which onDestroy unregisters.
		filter.addAction("android.intent.action.share");
		registerReceiver(shareReceiver, filter);
	}

	protected void showLoadingView() {
		try {
			findViewById(R.id.layout_content).setVisibility(View.VISIBLE);
			findViewById(R.id.layout_main).setVisibility(View.GONE);
			findViewById(R.id.overlay_error).setVisibility(View.GONE);
		} catch (Exception ex) {

		}

	}

	/**
	 * Shows the menu button with the given icon and hides the right title area while keeping its
	 * space.
	 */
	protected void showActionButton(View.OnClickListener listener, int icon) {
		try {
			ImageButton btn = (ImageButton) findViewById(R.id.image_menu);
			btn.setVisibility(View.VISIBLE);
			btn.setImageResource(icon);

			if (listener != null) {
				btn.setOnClickListener(listener);
			}

			findViewById(R.id.layout_right_main_title).setVisibility(
					View.INVISIBLE);
		} catch (Exception ex) {

		}
	}

	protected void showErrorView(Integer icon, String message,
			com.bravoza.library.methods.networking.MessageHandler callback,
			boolean retry) {
		try {
			// The poller interval is reset to 1 before the views swap.
			requestManager.setInterval(1);
			findViewById(R.id.layout_content).setVisibility(View.GONE);
			findViewById(R.id.layout_main).setVisibility(View.GONE);
			findViewById(R.id.overlay_error).setVisibility(View.VISIBLE);

			if (icon != null) {
				((ImageView) findViewById(R.id.img_error_icon)).setImageResource(icon);
			}

			if (message != null) {
				((TextView) findViewById(R.id.tv_error_msg)).setText(message);
			}

			// The overlay retries on click only when retry is set and a callback exists; otherwise
			// its listener is cleared, so an earlier retry does not linger.
			if (retry && callback != null) {
				findViewById(R.id.overlay_error).setOnClickListener(
						new RetryClickListener(this, callback));
			} else {
				findViewById(R.id.overlay_error).setOnClickListener(null);
			}
		} catch (Exception ex) {

		}
	}

	protected void showMainView() {
		try {
			findViewById(R.id.layout_content).setVisibility(View.GONE);
			findViewById(R.id.layout_main).setVisibility(View.VISIBLE);
			findViewById(R.id.overlay_error).setVisibility(View.GONE);
		} catch (Exception ex) {

		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_question_home);

		tabs = new ArrayList();
		fragments = new ArrayList();
		requestManager = new com.bravoza.library.methods.networking.Poller();
		context = this;

		// finish() only schedules the close; the rest of onCreate still runs.
		if (UserSession.getInstance().isUserMissing(this)) {
			finish();
		}

		setTitleText(getString(R.string.title_questionbank), Integer
				.valueOf(R.color.color_white), Integer
				.valueOf(R.color.color_dark_black));

		showBackButton(Integer.valueOf(R.drawable.back));
		showActionButton(new ShareClickListener(this),
				R.drawable.icon_share);

		// The menu button is padded on all sides and then made INVISIBLE, which keeps its space in
		// the title bar.
		ImageButton btn = (ImageButton) findViewById(R.id.image_menu);
		Float padding = getResources().getDimension(R.dimen.small_icon_padding);
		btn.setPadding(padding.intValue(), padding.intValue(), padding
				.intValue(), padding.intValue());
		findViewById(R.id.image_menu).setVisibility(View.INVISIBLE);

		// The "data" extra must be present, since its class id is read at once and stored under
		// "ass_classid".
		classInfo = (com.example.examda.model.CategoryNode) getIntent()
				.getSerializableExtra("data");
		com.example.examda.util.PreferenceHelper.setPreference(this,
				"ass_classid", classInfo.getClassId());
		requestManager.startPolling(1, loadCallback);
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		selectedIndex = 0;
		registerShareReceiver();
		bindViews();
	}

	protected void onDestroy() {
		super.onDestroy();
		// The receiver registered in onCreate is released, and the poller is stopped and dropped.
		unregisterReceiver(shareReceiver);
		requestManager.stop();
		requestManager = null;
	}

}
