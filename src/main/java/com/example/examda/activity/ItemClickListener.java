/*
 * Handles a tap on one information section cell. It clears the section's tips flag and has the
 * adapter redraw, so the badge disappears. It then opens the screen that matches the section's
 * order id, passing the section id, the class id or a type code where that screen takes one.
 */
package com.example.examda.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.model.NewsSection;
import com.example.examda.module.consult.activity.C07_ExamFAQ;
import com.example.examda.module.consult.activity.C09_ExamCalend;
import com.example.examda.module.consult.activity.C12_Weekly;
import com.example.examda.module.consult.activity.C13_BeginGuide;
import com.example.examda.module.consult.activity.C14_CorePointActivity;
import com.example.examda.module.consult.activity.C22_ExamCheck;
import com.example.examda.module.review.activity.R01_CourseActivity;

class ItemClickListener implements View.OnClickListener {
	final InformationAdapter adapter;
	private final NewsSection item;

	ItemClickListener(InformationAdapter adapter, NewsSection item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		item.setTips(false);
		adapter.notifyDataSetChanged();
		// Order ids 1, 2 and 7 all open C14_CorePointActivity and differ only in the type extra
		// (0, 1 and 2), with the section id sent as linkid.
		if (item.getOrderId() == 1) {
			Intent intent = new Intent(adapter.activity.activity, C14_CorePointActivity.class);
			intent.putExtra("type", 0);
			intent.putExtra("linkid", item.getId());
			adapter.activity.startActivity(intent);
		} else if (item.getOrderId() == 2) {
			Intent intent = new Intent(adapter.activity.activity, C14_CorePointActivity.class);
			intent.putExtra("type", 1);
			intent.putExtra("linkid", item.getId());
			adapter.activity.startActivity(intent);
		} else if (item.getOrderId() == 3) {
			adapter.activity.startActivity(new Intent(adapter.activity.activity, C12_Weekly.class));
		} else if (item.getOrderId() == 4) {
			adapter.activity.startActivity(new Intent(adapter.activity.activity, C09_ExamCalend.class));
		} else if (item.getOrderId() == 5) {
			// The FAQ screen receives the section's class id rather than the section's own id.
			Intent intent2 = new Intent(adapter.activity.activity, C07_ExamFAQ.class);
			intent2.putExtra("classId", item.getClassId());
			adapter.activity.startActivity(intent2);
		} else if (item.getOrderId() == 6) {
			Intent intent = new Intent(adapter.activity.activity, C13_BeginGuide.class);
			intent.putExtra("linkid", item.getId());
			adapter.activity.startActivity(intent);
		} else if (item.getOrderId() == 7) {
			Intent intent = new Intent(adapter.activity.activity, C14_CorePointActivity.class);
			intent.putExtra("type", 2);
			intent.putExtra("linkid", item.getId());
			adapter.activity.startActivity(intent);
		} else if (item.getOrderId() == 8) {
			adapter.activity.startActivity(new Intent(adapter.activity.activity, C22_ExamCheck.class));
		} else if (item.getOrderId() == 9) {
			// Ids outside 1 to 9 open nothing, although the badge is already cleared.
			adapter.activity.startActivity(new Intent(adapter.activity.activity, R01_CourseActivity.class));
		}
	}
}
