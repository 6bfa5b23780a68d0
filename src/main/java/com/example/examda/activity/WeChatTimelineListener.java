/*
 * Click listener for the course screen that calls qqAuthorize on a new ShareHelper, passing the
 * activity's stored context field.
 */
package com.example.examda.activity;

import android.view.View;

import com.example.examda.wxapi.ShareHelper;

class WeChatTimelineListener implements View.OnClickListener {
	final E05_CourseActivity activity;

	WeChatTimelineListener(E05_CourseActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		new ShareHelper().qqAuthorize(activity.activity);
	}
}
