/*
 * Moves the pager to the page for the checked radio button, mapping r04_radiobutton001 to 004 onto
 * pages 0 to 3. Other ids are ignored. TabPageChangeListener maps in the opposite direction.
 */
package com.example.examda.module.review.activity;

import android.widget.RadioGroup;

import com.example.examda.R;

class TabCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
	final R27_CourseDetailsActivity	activity;

	TabCheckedChangeListener(R27_CourseDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.r04_radiobutton001:
			activity.pager.setCurrentItem(0);
			break;
		case R.id.r04_radiobutton002:
			activity.pager.setCurrentItem(1);
			break;
		case R.id.r04_radiobutton003:
			activity.pager.setCurrentItem(2);
			break;
		case R.id.r04_radiobutton004:
			activity.pager.setCurrentItem(3);
			break;
		default:
			break;
		}
	}
}
