/*
 * Maps clicks on radio_p1 to radio_p4 onto pager pages 0 to 3. The cases are listed out of order,
 * but each id goes to its own number minus one, and other ids are ignored.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.R;

class TabClickListener implements View.OnClickListener {
	final R27_CourseDetailsActivity	activity;

	TabClickListener(R27_CourseDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.radio_p2:
			activity.pager.setCurrentItem(1);
			break;
		case R.id.radio_p1:
			activity.pager.setCurrentItem(0);
			break;
		case R.id.radio_p3:
			activity.pager.setCurrentItem(2);
			break;
		case R.id.radio_p4:
			activity.pager.setCurrentItem(3);
			break;
		default:
			break;
		}
	}
}
