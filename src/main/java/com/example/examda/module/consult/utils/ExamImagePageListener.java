/*
 * Forwards page selection on the banner pager to ExamImageHelper.selectPage.
 */
package com.example.examda.module.consult.utils;

import android.support.v4.view.ViewPager;

/**
 * Keeps the dots and the title on the page shown.
 */
class ExamImagePageListener implements ViewPager.OnPageChangeListener {
	final ExamImageHelper helper;

	ExamImagePageListener(ExamImageHelper helper) {
		this.helper = helper;
	}

	/**
	 * Scroll-state and scroll-offset callbacks are ignored; only the final selection updates dots
	 * and title.
	 */
	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		helper.selectPage(position);
	}
}
