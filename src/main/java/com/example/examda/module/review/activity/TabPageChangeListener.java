/*
 * Keeps the tab row and the gesture setting in step with the pager.
 */
package com.example.examda.module.review.activity;

import android.support.v4.view.ViewPager;

import com.example.examda.R;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
	final R27_CourseDetailsActivity	activity;

	TabPageChangeListener(R27_CourseDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		// Gestures stay disabled while a scroll is in progress or its state changes.
		activity.setGestureEnabled(false);
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		activity.setGestureEnabled(false);
	}

	@Override
	public void onPageSelected(int position) {
		// Gestures are re-enabled on selection, then the matching r04 tab is selected. Positions
		// outside 0 to 3 select nothing.
		activity.setGestureEnabled(true);
		switch (position) {
		case 0:
			activity.selectTab(R.id.r04_radiobutton001);
			break;
		case 1:
			activity.selectTab(R.id.r04_radiobutton002);
			break;
		case 2:
			activity.selectTab(R.id.r04_radiobutton003);
			break;
		case 3:
			activity.selectTab(R.id.r04_radiobutton004);
			break;
		default:
			break;
		}
	}
}
