/*
 * Pager adapter over a ready-made list of welcome page views: a page's view is added to the
 * ViewPager when it is instantiated and removed when it is destroyed.
 */
package com.example.examda.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

class WelcomePagerAdapter extends PagerAdapter {
	@SuppressWarnings("rawtypes")
	private List pages = new ArrayList();
	final E02_WelcomeActivity activity;
	
	@SuppressWarnings("rawtypes")
	public WelcomePagerAdapter(E02_WelcomeActivity activity, List pages) {
		this.activity = activity;
		// The constructor's list replaces the empty default list.
		this.pages = pages;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) pages.get(position));
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) pages.get(position));
		// The view itself is the page key, which is why isViewFromObject compares by identity.
		return pages.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
