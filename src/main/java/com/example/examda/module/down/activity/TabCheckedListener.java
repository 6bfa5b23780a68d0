/*
 * Forwards the id of the newly checked radio button to the host's selectTab, which swaps in the
 * matching tab; the group argument itself is not read.
 */
package com.example.examda.module.down.activity;

import android.widget.RadioGroup;

/**
 * Tab bar of the cache host: the checked radio button's tab replaces the one shown.
 */
class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {

	final D04_CachePublicActivity activity;

	TabCheckedListener(D04_CachePublicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.selectTab(checkedId);
	}
}
