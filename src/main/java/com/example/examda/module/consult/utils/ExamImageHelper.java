/*
 * setup stores the items, type, context and title view on the helper. It then rebuilds the dots
 * and installs a fresh ExamImagePagerAdapter and ExamImagePageListener, both of which read those
 * fields back. Page changes come back through selectPage, which keeps the dots and the title in
 * line with the page.
 */
package com.example.examda.module.consult.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.model.NewsSection;
import com.example.examda.view.owmDefile.HotViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture banner of news: one page per news, a dot per page and the shown page's title. Each list
 * row or screen keeps its own helper, and setup may run again on the same pager.
 */
public class ExamImageHelper {
	/**
	 * Also used by ExamImageClickListener to start screens, so it must stay valid while the banner
	 * shows.
	 */
	Context context;
	List<NewsSection> items;
	/**
	 * 0 = home banner, 1 = picture news of a weekly issue (see ExamImageClickListener).
	 */
	int type;
	TextView titleView;
	/**
	 * The dot at index i stands for page i; the list is rebuilt on every setup.
	 */
	final List<ImageView> dots = new ArrayList<ImageView>();

	/**
	 * 设置轮播图。 An empty list hides the whole banner container.
	 *
	 * @param items 要显示的资讯
	 * @param pager 图片页
	 * @param indicator 圆点容器
	 * @param container 整个轮播区域
	 * @param titleView 当前页标题
	 * @param type 0 首页轮播，1 周刊图片资讯
	 */
	public void setup(Context context, List<NewsSection> items, HotViewPager pager,
			LinearLayout indicator, RelativeLayout container, TextView titleView, int type) {
		this.context = context;
		this.items = items;
		this.type = type;
		this.titleView = titleView;
		// An empty or null list returns before the pager is touched, so any earlier adapter and
		// dots remain on it.
		if (items == null || items.size() <= 0) {
			container.setVisibility(View.GONE);
			return;
		}
		container.setVisibility(View.VISIBLE);
		// Old dots are cleared so that running setup again does not pile up duplicates.
		indicator.removeAllViews();
		dots.clear();
		for (int i = 0; i < items.size(); i++) {
			ImageView dot = new ImageView(context);
			// Padding is in pixels, 4 on each side.
			dot.setPadding(4, 0, 4, 0);
			dots.add(dot);
			indicator.addView(dot);
		}
		pager.setAdapter(new ExamImagePagerAdapter(this));
		pager.setOnPageChangeListener(new ExamImagePageListener(this));
		pager.setCurrentItem(0);
		// The first dot and title are set directly rather than left to the page listener.
		selectPage(0);
	}

	/**
	 * 选中第 position 页：圆点高亮，标题跟随
	 */
	final void selectPage(int position) {
		// position must be below items.size(); otherwise items.get throws.
		for (int i = 0; i < dots.size(); i++) {
			dots.get(i).setImageResource(i == position ? R.drawable.selected : R.drawable.unselected);
		}
		titleView.setText(items.get(position).getTitle());
	}
}
