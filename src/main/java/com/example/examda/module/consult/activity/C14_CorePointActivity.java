/*
 * Shows a horizontally scrolling strip of radio-button tabs above a ViewPager that holds one
 * fragment per entry in titles. onCreate reads the "type" and "linkid" extras, styles the title
 * bar for type 0, 1 or 2, and initViews starts polling request 1 with listener. rebuildPages must
 * run after titles is filled: it swaps in new fragments, installs the pager adapter, rebuilds the
 * tabs and selects the first one. Tab ids equal their positions, so checking a tab moves the pager
 * to that index, and selecting a page calls selectTab to move the indicator and scroll the strip.
 */
package com.example.examda.module.consult.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.example.examda.R;
import com.example.examda.activity.BaseTwoActivity;
import com.example.examda.model.ClassInfo2;
import com.example.examda.view.owmDefile.SyncHorizontalScrollView;
import com.bravoza.library.methods.networking.MessageHandler;

import java.util.ArrayList;
import java.util.List;

public class C14_CorePointActivity extends BaseTwoActivity {

	/** 水平滚动的栏目列表 */
	private SyncHorizontalScrollView scrollView;
	/** 栏目选项卡容器 */
	private RelativeLayout tabContainer;
	/** 栏目标签容器 */
	private RadioGroup tabGroup;
	/** 栏目索引指示标签 */
	private ImageView tabIndicator;
	/** 索引指示标签偏移量 */
	private int indicatorOffset;
	private LayoutInflater inflater;

	/** 栏目页面容器 */
	ViewPager viewPager;
	/** 分页重载适配器 */
	private CorePointPagerAdapter pagerAdapter;
	/** 页面集合 */
	private List fragments;
	/** 栏目标题集合 */
	List titles;
	List ids;
	List items;
	/** 屏幕显示辅助信息 */
	private DisplayMetrics metrics;
	// 启动当前模块的主栏目ID
	String linkId;
	/** 每一个栏目的宽度 */
	private int tabWidth;
	/** 当前加载的数据类型 */
	int type;

	@Override
	@SuppressWarnings("unchecked")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.c_core_point);

		// A missing extra gives type 0, which takes the first branch below.
		type = getIntent().getIntExtra("type", 0);
		linkId = getIntent().getStringExtra("linkid");
		submitButton = (Button) findViewById(R.id.bottom_button);
		// Types 0 and 1 get the same icons and left-button padding and differ only in title text
		// and listener classes; the padding is the small dimension, doubled on the left and zero
		// on the right.
		if (type == 0) {
			showTextStatus(R.string.link, R.color.title_text, R.color.sys_background);
			setBottomButtonIcon(new CorePointSearchClickListener(this), R.drawable.search_list);
			setRightButtonIcon(new CorePointBackClickListener(this),
					R.drawable.btn_back_n);
			ImageButton searchButton = (ImageButton) findViewById(R.id.left_button);
			int padding = (int) getResources().getDimension(R.dimen.small);
			searchButton.setPadding(padding * 2, padding, 0, padding);
		}
		if (type == 1) {
			showTextStatus(R.string.article, R.color.title_text, R.color.sys_background);
			setBottomButtonIcon(new CorePointSearchButtonListener(this), R.drawable.search_list);
			setRightButtonIcon(new CorePointBackButtonListener(this),
					R.drawable.btn_back_n);
			ImageButton searchButton = (ImageButton) findViewById(R.id.left_button);
			int padding = (int) getResources().getDimension(R.dimen.small);
			searchButton.setPadding(padding * 2, padding, 0, padding);
		}
		// Type 2 gets the small-button colours and the gesture background instead of the search
		// and back icons.
		if (type == 2) {
			showTextStatus(R.string.video, R.color.small_button_text, R.color.small_button_background);
			enableGesture(R.drawable.guide_background);
		}
		// Runs for every type after the branches above.
		this.setGestureEnabled(false);

		submitButton.setVisibility(View.INVISIBLE);

		// Starting position, in pixels, that the first indicator animation slides from.
		indicatorOffset = getResources().getDimensionPixelOffset(
				R.dimen.xLarge);
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		initViews();
	}

	/** 初始化控件 */
	private void initViews() {
		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		items = new ArrayList<ClassInfo2>();
		fragments = new ArrayList();
		titles = new ArrayList();
		ids = new ArrayList();
		scrollView = (SyncHorizontalScrollView) findViewById(R.id.consult_corepoint_scrollview);
		tabContainer = (RelativeLayout) findViewById(R.id.consult_corepoint_tabcontainer);
		tabGroup = (RadioGroup) findViewById(R.id.consult_corepoint_tabgroup);
		tabIndicator = (ImageView) findViewById(R.id.consult_corepoint_indicator);
		viewPager = (ViewPager) findViewById(R.id.consult_corepoint_viewpager);

		// listener is a field initialized when the activity is constructed, so it already exists
		// when onCreate reaches this call.
		networkTask.startPolling(1,
				listener);
	}

	/**
	 * 判断栏目选项卡总宽度是否不超过屏幕宽度
	 * 
	 * @return boolean
	 */
	private boolean isTabsFitScreen() {
		// Estimates each tab as text-size pixels times title length plus the large padding and
		// compares the sum with the screen width; with text size 40, padding 30 and titles of 4
		// and 9 characters the total is 190 + 390 = 580, which fits a 1080-pixel screen. An empty
		// list totals 0 and counts as fitting.
		boolean fit = false;

		int screenWidth = metrics.widthPixels;
		int totalWidth = 0;
		for (int i = 0; i < titles.size(); i++) {
			int strCount = getResources().getDimensionPixelOffset(
					R.dimen.main_dock_text_size)
					* ((String) titles.get(i)).length();
			strCount += getResources()
					.getDimensionPixelOffset(R.dimen.large);
			totalWidth = totalWidth + strCount;
		}
		if (screenWidth >= totalWidth)
			fit = true;

		return fit;
	}

	/**
	 * 使用Fragment构建分页
	 * 
	 * @param views
	 *            页面集合
	 */
	@SuppressWarnings("unchecked")
	private void setupPager(List views) {
		// Each call replaces the adapter and both listeners, so rebuildPages can call it again
		// with a new fragment list.
		FragmentManager fragmentManager = this.getSupportFragmentManager();
		pagerAdapter = new CorePointPagerAdapter(this, fragmentManager, views);
		viewPager.setAdapter(pagerAdapter);
		tabGroup.setOnCheckedChangeListener(new CorePointTabCheckedListener());
		viewPager.setOnPageChangeListener(new CorePointPageChangeListener());
	}

	/** 创建栏目索引指示标签 */
	private void setupTabs(List titles) {
		// 创建索引指示标签
		if (isTabsFitScreen() && !titles.isEmpty()) {
			// When the tabs fit, they share the screen equally; 1080px and 4 titles give 270px
			// each, and the integer remainder is dropped. An empty title list skips this
			// division and the child-0 lookups at the end.
			tabWidth = metrics.widthPixels / titles.size();
			ViewGroup.LayoutParams layout = tabIndicator
					.getLayoutParams();
			layout.width = tabWidth ;
			tabIndicator.setLayoutParams(layout);

		}

		scrollView.setup(tabContainer, null, null, this);

		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Clearing first keeps repeated rebuilds from stacking a second row of tabs.
		tabGroup.removeAllViews();

		for (int i = 0; i < titles.size(); i++) {
			RadioButton tabButton = (RadioButton) inflater.inflate(
					R.layout.c_gallery_tabs_item, null);
			// The id equals the position, which CorePointTabCheckedListener passes straight to
			// setCurrentItem as a page index.
			tabButton.setId(i);
			tabButton.setText((CharSequence) this.titles.get(i));
			// Fitting tabs get the equal share computed above; otherwise each tab gets the same
			// text-times-length plus padding width that isTabsFitScreen estimated, so the strip
			// scrolls.
			if (isTabsFitScreen()) {
				LayoutParams layoutParams = new LayoutParams(tabWidth,
						LayoutParams.MATCH_PARENT);
				tabButton.setLayoutParams(layoutParams);
			} else {
				// 获取栏目字体大小和单个栏目左右的内间距
				int size = getResources().getDimensionPixelOffset(
						R.dimen.main_dock_text_size)*((String)this.titles.get(i)).length();
				int padding = getResources().getDimensionPixelOffset(
						R.dimen.large);
				LayoutParams params = new LayoutParams(size
						+ padding, LayoutParams.MATCH_PARENT);
				tabButton.setLayoutParams(params);
			}

			tabGroup.addView(tabButton);

		}

		viewPager.setCurrentItem(0);

		// Clicking the first tab checks it, which fires the checked listener and keeps the pager
		// on page 0, then gives it the selected colour.
		if (tabGroup.getChildCount() > 0) {
			((RadioButton) tabGroup.getChildAt(0)).performClick();
			((RadioButton) tabGroup.getChildAt(0)).setTextColor(getResources().getColor(R.color.consult_blue));
		}
	}

	/** 处理当前栏目标签的点击事件 */
	void selectTab(int index) {

		// An index with no tab leaves the indicator, strip and colours unchanged.
		if (tabGroup.getChildAt(index) == null) {
			return;
		}
		// Scrolling tabs differ in width, so the indicator takes the selected title's width by the
		// same formula used in setupTabs; fitting tabs keep the equal width set there.
		if (!isTabsFitScreen()) {
			ViewGroup.LayoutParams layout = tabIndicator
					.getLayoutParams();
			int size = getResources().getDimensionPixelOffset(
					R.dimen.main_dock_text_size);
			int padding = getResources()
					.getDimensionPixelOffset(R.dimen.large);
			layout.width = ((String) titles.get(index)).length() * size
					+ padding;
			tabIndicator.setLayoutParams(layout);
		}
		// Slides the indicator from the previous offset to the tab's left edge over 100 ms;
		// fill-after keeps it at the end position because a view animation does not move the view
		// itself.
		TranslateAnimation animation = new TranslateAnimation(indicatorOffset,
				((RadioButton) tabGroup.getChildAt(index)).getLeft(), 0, 0);
		animation.setInterpolator(new LinearInterpolator());
		animation.setDuration(100);
		animation.setFillAfter(true);
		tabIndicator.startAnimation(animation);
		// The next animation starts from here, the tab's left edge plus the xLarge dimension.
		indicatorOffset = ((RadioButton) tabGroup.getChildAt(index)).getLeft()
				+ getResources().getDimensionPixelOffset(R.dimen.xLarge);
		int tabOffset = 0;
		// Scrolls the strip so the tab before the selected one stays visible: with tab lefts 0,
		// 200, 400 and 600, index 3 scrolls to 600 - 200 = 400, while index 0 or 1 gives 0 - 200 =
		// -200, a target at or before the strip's start.
		if (tabGroup.getChildCount() > 1) {

			if (index > 1) {
				tabOffset = ((RadioButton) tabGroup.getChildAt(index))
						.getLeft();
			}

			tabOffset = tabOffset
					- ((RadioButton) tabGroup.getChildAt(1)).getLeft();

			scrollView.smoothScrollTo(tabOffset, 0);
		}

		// Only the selected tab turns blue and is clicked, which checks it and runs the checked
		// listener with the same index; the others turn gray.
		for (int i = 0; i < tabGroup.getChildCount(); i++) {
			if (index == i) {
				((RadioButton) tabGroup.getChildAt(i)).setTextColor(getResources().getColor(R.color.consult_blue));
				((RadioButton) tabGroup.getChildAt(i)).performClick();

			} else {
				((RadioButton) tabGroup.getChildAt(i)).setTextColor(getResources().getColor(R.color.gray));
			}

		}
	}

	/** 重新构建页面 */
	@SuppressWarnings("unchecked")
	public void rebuildPages() {
		// Old fragments get onDestroy called directly before the list is cleared and refilled with
		// one fresh fragment per title.
		if (fragments.size() > 0) {
			for (int i = 0; i < fragments.size(); i++) {
				Fragment fragment = (Fragment) fragments.get(i);
				fragment.onDestroy();
			}
			fragments.clear();
		}
		// Type 2 pages use CorePointChildFragment; types 0 and 1 use CorePointListFragment.
		if (type == 2) {
			for (int i = 0; i < titles.size(); i++) {
				CorePointChildFragment page = new CorePointChildFragment();
				fragments.add(page);
			}
		} else {
			for (int i = 0; i < titles.size(); i++) {
				CorePointListFragment page = new CorePointListFragment();

				fragments.add(page);
			}
		}

		setupPager(fragments);
		setupTabs(titles);
		// A limit of one less than the page count keeps every page alive once created; 5 titles
		// give 4.
		viewPager.setOffscreenPageLimit(titles.size() - 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The "count" extra is an index into items, so items must already hold ClassInfo2 entries;
		// that entry's children become the new ids and titles, in order, before the pages are
		// rebuilt.
		if (resultCode == RESULT_OK) {
			currentIndex = data.getExtras().getInt("count");
			ids.clear();
			titles.clear();
			for (int i = 0; i < ((ClassInfo2) items.get(currentIndex))
					.getChildren().size(); i++) {
				ids.add(((ClassInfo2) ((ClassInfo2) items.get(currentIndex))
						.getChildren().get(i)).getClassId());
				titles.add(((ClassInfo2) ((ClassInfo2) items
						.get(currentIndex)).getChildren().get(i))
						.getClassName());
			}
			rebuildPages();
		}
	}

	Button submitButton;
	int currentIndex = 0;

	private class CorePointPageChangeListener implements
			ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int index) {
			// Keeps the tab strip in step when the user swipes between pages.
			selectTab(index);
		}
	}

	private class CorePointTabCheckedListener implements
			RadioGroup.OnCheckedChangeListener {

		@Override
		public void onCheckedChanged(RadioGroup group, final int checkedId) {
			// Passing false switches pages without the smooth-scroll animation.
			viewPager.setCurrentItem(checkedId, false);
		}
	}

	MessageHandler listener = new CorePointDataCallback(this);

}
