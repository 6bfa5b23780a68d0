/*
 * Pages through the host fragment's pageViews list. Each ready-made view is added to the pager
 * when its page is created and removed when the page is dropped.
 */
package com.example.examda.module.quesBank.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

class ImagePagerAdapter extends PagerAdapter {
	final PracticeOverviewFragment host;

	public ImagePagerAdapter(PracticeOverviewFragment host) {
		this.host = host;
	}

	@Override
	public int getCount() {
		// The count is read live from the host, so pageViews must exist before the pager first
		// asks.
		return host.pageViews.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		((ViewPager) container).addView((View) host.pageViews.get(position));
		return host.pageViews.get(position);
	}
}
