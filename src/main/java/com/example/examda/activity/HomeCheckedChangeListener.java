/*
 * Forwards each change of the radio group's checked button to the home activity's selectTab,
 * passing the newly checked id.
 */
package com.example.examda.activity;

import android.widget.RadioGroup;

class HomeCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
	final E03_HomeActivity activity;
	
	HomeCheckedChangeListener(E03_HomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.selectTab(checkedId);
	}
}
