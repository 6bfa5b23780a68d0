/*
 * Builds a seven-day practice screen with one date tab, one weekday tab and one pager page per
 * day, from six days ago through today. onCreate must create both date formats before initDates
 * and bind the views before setupPager. setupPager sizes the tabs and the indicator from the
 * screen width, then builds the pager and the tabs. Listeners are attached last, so the tab clicks
 * and the page change made while populating never reach them.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.example.examda.R;
import com.example.examda.activity.BaseTwoActivity;
import com.example.examda.view.owmDefile.SyncHorizontalScrollView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Q01_DailyPractice extends BaseTwoActivity {

	SyncHorizontalScrollView dateScrollView;
	ImageView indicator;
	ViewPager pager;
	RadioGroup dateGroup;
	RadioGroup weekGroup;

	private int itemWidth;
	private LayoutInflater inflater;
	private List<String> dates;
	private List<String> weekdays;
	private SimpleDateFormat dateFormat;

	int selectedIndex;
	boolean populating;
	Handler handler = new Handler();
	private SimpleDateFormat weekFormat;

	// 绑定view
	private void bindViews() {

		dateScrollView = (SyncHorizontalScrollView) findViewById(R.id.h_scrollview);
		indicator = (ImageView) findViewById(R.id.cursor);
		pager = (ViewPager) findViewById(R.id.vPager);
		dateGroup = (RadioGroup) findViewById(R.id.daily_tabs_rg);
		weekGroup = (RadioGroup) findViewById(R.id.tabs_rg2);
	}

	private void initDates() {
		dates = new ArrayList<String>();
		weekdays = new ArrayList<String>();
		// Counting kk down from 6 fills both lists oldest first, so index 6 is always today. That
		// entry is labelled with the practice_tab_today string instead of its weekday name.
		for (int kk = 6; kk >= 0; kk--) {
			// kk*24*60*60*1000 is int arithmetic. For kk at most 6 it peaks at 518,400,000 ms,
			// which is inside int range, before it is subtracted from the long time.
			long __time = Calendar.getInstance().getTimeInMillis() - kk * 24
					* 60 * 60 * 1000;
			Date date = new Date(__time);
			String str = dateFormat.format(date);
			String week = weekFormat.format(date);
			dates.add(str);
			if (kk == 0) {
				weekdays.add(getString(R.string.practice_tab_today));
			} else {
				weekdays.add(week);
			}
		}
	}

	// 初始化ViewPager
	private void setupPager() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Four tabs fit across the screen; on a 1080-pixel-wide display each tab and the indicator
		// are 270 pixels wide.
		itemWidth = dm.widthPixels / 4;

		ViewGroup.LayoutParams cursorParams = indicator.getLayoutParams();
		cursorParams.width = itemWidth;
		indicator.setLayoutParams(cursorParams);

		ImageView ivLeft = (ImageView) findViewById(R.id.tabs_ivleft);
		ImageView ivRight = (ImageView) findViewById(R.id.tabs_ivright);
		
		RelativeLayout tabContainer = (RelativeLayout) findViewById(R.id.r_tabs);
		
		dateScrollView.setup(tabContainer, ivLeft, ivRight, this);

		// 设置日期选项
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		DailyPracticePagerAdapter vPagerAdapter = new DailyPracticePagerAdapter(
				this, getSupportFragmentManager(), dates);
		pager.setAdapter(vPagerAdapter);

		// With seven pages, allowing six off-screen pages on each side keeps all seven day pages
		// in memory at once.
		pager.setOffscreenPageLimit(6); // pre-fetch

		populateTabs();
	}

	private void populateTabs() {

		dateGroup.removeAllViews();
		populating = true;
		for (int kk = 0; kk < dates.size(); kk++) {
			RadioButton dailyTabBtn = (RadioButton) inflater.inflate(R.layout.d01_popup_tab, null);
			// Button ids equal their list index, 0 to 6, so a checked id doubles as the day index.
			// Both groups reuse the same ids.
			dailyTabBtn.setId(kk);
			dailyTabBtn.setText(dates.get(kk));
			dailyTabBtn.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT));
			dateGroup.addView(dailyTabBtn);
		}

		weekGroup.removeAllViews();
		for (int kk = 0; kk < weekdays.size(); kk++) {
			RadioButton dailyTabBtn = (RadioButton) inflater.inflate(R.layout.d01_popup_tab2, null);
			dailyTabBtn.setId(kk);
			dailyTabBtn.setText(weekdays.get(kk));
			dailyTabBtn.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT));
			weekGroup.addView(dailyTabBtn);
		}

		// 初始化指示标签动画
		TranslateAnimation animation = new TranslateAnimation(itemWidth * 5, itemWidth * 6, 0, 0);
		animation.setInterpolator(new LinearInterpolator());
		animation.setDuration(100);
		animation.setFillAfter(true);
		indicator.startAnimation(animation);

		((RadioButton) dateGroup.getChildAt(6)).performClick();
		((RadioButton) weekGroup.getChildAt(6)).performClick();
		pager.setCurrentItem(6, true);
		dateScrollView.smoothScrollTo(itemWidth * 6 - itemWidth * 6, 0);
	}

	// 设置监听器
	private void bindListeners() {
		pager.setOnPageChangeListener(new DailyPracticePageListener(this));
		dateGroup.setOnCheckedChangeListener(new PracticeTabCheckListener(this));
		weekGroup.setOnCheckedChangeListener(new DailyRadioCheckListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.d01_activity);
		showTextStatus(R.string.entrance_dailyPractice, R.color.blue, R.color.white);
		enableGesture(R.drawable.back_blue);
		setGestureEnabled(false);

		dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		weekFormat = new SimpleDateFormat("EEEE");
		initDates();

		bindViews();
		setupPager();
		bindListeners();
	}
}
