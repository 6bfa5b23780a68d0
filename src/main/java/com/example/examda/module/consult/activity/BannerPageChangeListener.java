/*
 * Keeps a ConsultHomeFragment's banner dots and title in step with its ViewPager. The fragment's
 * indicatorViews, listItems and titleView are read directly, and only page selection is handled,
 * since scroll events are ignored.
 */
package com.example.examda.module.consult.activity;

import android.support.v4.view.ViewPager;

import com.example.examda.R;

/**
 * Moves the selected dot to the shown banner page and shows that page's title.
 */
class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
	final ConsultHomeFragment fragment;

	BannerPageChangeListener(ConsultHomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Every dot is reset on each selection, so exactly one is marked, provided indicatorViews
		// has one view per page.
		for (int i = 0; i < fragment.indicatorViews.size(); i++) {
			if (i == position) {
				fragment.indicatorViews.get(i).setImageResource(R.drawable.selected);
			} else {
				fragment.indicatorViews.get(i).setImageResource(R.drawable.unselected);
			}
		}
		// position indexes listItems directly, so page 2 needs at least three items.
		fragment.titleView.setText(fragment.listItems.get(position).getTitle());
	}
}
