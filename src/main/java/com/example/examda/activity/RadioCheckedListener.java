/*
 * Keeps the pager in step with the radio group. On a check change it selects the tab, stores the
 * checked id as currentIndex and moves the pager to that index.
 */
package com.example.examda.activity;

import android.widget.RadioGroup;

class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final E04_InformationActivity activity;

	RadioCheckedListener(E04_InformationActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int index) {
		activity.selectTab(index);
	    activity.currentIndex=index;
	    activity.viewPager.setCurrentItem(index);
	}
}
