/*
 * Caches the child views of one weekly_item row, so WeeklyAdapter can rebind a recycled row
 * without looking each view up again. Each holder owns its own ExamImageHelper, which the adapter
 * sets up with this row's pager, indicator, title layout and title text for the picture news.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.consult.utils.ExamImageHelper;
import com.example.examda.view.owmDefile.HotViewPager;

public class WeeklyViewHolder {
	public WeeklyViewHolder(WeeklyAdapter adapter, View v) {
		this.adapter = adapter;
		container = (LinearLayout) v.findViewById(R.id.conatainer_single_news);
		titleLayout = (RelativeLayout) v
				.findViewById(R.id.hot_exam_title_layout);
		pager = (HotViewPager) v.findViewById(R.id.hot_exam_pager);
		indicatorLayout = (LinearLayout) v
				.findViewById(R.id.hot_exam_indicator_layout);
		titleText = (TextView) v.findViewById(R.id.hot_exam_txt);
		dateText = (TextView) v.findViewById(R.id.tv_date);
		// moreView wraps the whole compose-news section, and the adapter shows or hides it as one
		// unit.
		moreView = v.findViewById(R.id.layout_compose_news);
		helper = new ExamImageHelper();
	}

	final WeeklyAdapter adapter;
	public ExamImageHelper helper;
	public LinearLayout container;
	public View moreView;
	public TextView dateText;
	public TextView titleText;
	public RelativeLayout titleLayout;
	public HotViewPager pager;
	public LinearLayout indicatorLayout;
}
