/*
 * Touch handler on one row checkbox. It writes the new check into the adapter's course item, then
 * refreshes the screen's buttons and the list.
 */
package com.example.examda.module.down.activity;

import android.view.MotionEvent;
import android.view.View;

import com.example.examda.module.down.model.CourseItem;

/**
 * Row checkbox of the cached-course list in edit mode: a press toggles the course's check.
 */
class CheckBoxTouchListener implements View.OnTouchListener {

	final OfflineCachingAdapter adapter;
	private final CacheItemViewHolder holder;
	private final int position;

	CheckBoxTouchListener(OfflineCachingAdapter adapter, CacheItemViewHolder holder, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Toggles on the press rather than the release; returning true consumes the touch, so
			// the checkbox does not toggle a second time on its own.
			holder.checkBox.setChecked(!holder.checkBox.isChecked());
			((CourseItem) adapter.items.get(position)).setSelected(holder.checkBox.isChecked());
			// Buttons are updated before the list redraws, once the item's flag is set.
			adapter.activity.updateButtons();
			adapter.notifyDataSetChanged();
			break;
		case MotionEvent.ACTION_UP:
			break;
		}
		return true;
	}
}
