/*
 * Scrolls the practice screen's date strip to its right end and sets the seventh week button
 * (index 6) to a 16 sp text size.
 */
package com.example.examda.module.quesBank.activity;

import android.widget.RadioButton;
import android.widget.ScrollView;

class ScrollRunnable implements Runnable {

	final DailyPracticePageListener holder;

	ScrollRunnable(DailyPracticePageListener holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		holder.practice.dateScrollView.fullScroll(ScrollView.FOCUS_RIGHT);
		((RadioButton) holder.practice.weekGroup.getChildAt(6)).setTextSize(16.0F);
	}
}
