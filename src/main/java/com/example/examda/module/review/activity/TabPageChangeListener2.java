/*
 * Mirrors pager movement back onto the activity. Gestures are switched off on every scroll or
 * scroll-state change and switched back on when a page is selected. The selected page 0 to 3 is
 * passed to switchTab as the same tab id that TabCheckedChangeListener2 maps the other way, and
 * other positions only re-enable gestures.
 */
package com.example.examda.module.review.activity;

import android.support.v4.view.ViewPager;

class TabPageChangeListener2 implements ViewPager.OnPageChangeListener
{
	final R04_CourseDetailsActivity activity;
	TabPageChangeListener2(R04_CourseDetailsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state)
	{
		activity.setGestureEnabled(false);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
		activity.setGestureEnabled(false);
	}

	@Override
	public void onPageSelected(int position)
	{
		activity.setGestureEnabled(true);
		switch (position)
		{
			case 0:
				activity.switchTab(2131297478);
				break;
			case 1:
				activity.switchTab(2131297479);
				break;
			case 2:
				activity.switchTab(2131297480);
				break;
			case 3:
				activity.switchTab(2131297481);
				break;
		}
	}
}
