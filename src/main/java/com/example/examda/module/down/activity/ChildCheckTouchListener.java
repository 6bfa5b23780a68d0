/*
 * Handles touches on a chapter row's checkbox in edit mode. A press flips the box and passes the
 * new state to every lesson of that chapter through the adapter, which then refreshes the
 * activity's buttons and the list.
 */
package com.example.examda.module.down.activity;

import android.view.MotionEvent;
import android.view.View;

class ChildCheckTouchListener implements View.OnTouchListener {
	final ExpandableCourseAdapter adapter;
	private final GroupViewHolder holder;
	private final int chapterIndex;
	ChildCheckTouchListener(final ExpandableCourseAdapter adapter,
			final GroupViewHolder holder, final int chapterIndex) {
		this.adapter = adapter;
		this.holder = holder;
		this.chapterIndex = chapterIndex;
	}
	public boolean onTouch(final View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// The toggle happens on ACTION_DOWN, so the box changes as soon as it is pressed
			// rather than on release.
			holder.checkBox.setChecked(!holder.checkBox.isChecked());
			adapter.setChapterChecked(
					adapter.chapters.get(chapterIndex).getCourseId(),
					holder.checkBox.isChecked());
			break;
		case MotionEvent.ACTION_UP:
			break;
		}
		// Returning true consumes every event, so the CheckBox never runs its own click toggle,
		// which would undo the flip made on ACTION_DOWN.
		return true;
	}
}
