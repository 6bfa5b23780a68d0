/*
 * Keeps the welcome pager's indicator dots and start button in step with paging. The selected dot
 * gets one background and every other dot gets another, and the start button appears only at rest
 * on the last page.
 */
package com.example.examda.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;

import com.example.examda.R;

class WelcomePageChangeListener implements OnPageChangeListener {
	final E02_WelcomeActivity activity;
	
	WelcomePageChangeListener(E02_WelcomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// The start button is only shown when resting on the last page
		if (positionOffset != 0.0) {
			activity.findViewById(R.id.start_Button).setVisibility(View.INVISIBLE);
		} else {
			// The last index of dotViews counts as the last page; with four dots that is position
			// 3.
			if (position == activity.dotViews.length - 1) {
				activity.findViewById(R.id.start_Button).setVisibility(View.VISIBLE);
			} else {
				activity.findViewById(R.id.start_Button).setVisibility(View.INVISIBLE);
			}
		}
	}

	@Override
	public void onPageSelected(int position) {
		for (int i = 0; i < activity.dotViews.length; i++) {
			activity.dotViews[position].setBackgroundResource(2130837621);
			if (position != i) {
				activity.dotViews[i].setBackgroundResource(2130837620);
			}
		}
	}
}
