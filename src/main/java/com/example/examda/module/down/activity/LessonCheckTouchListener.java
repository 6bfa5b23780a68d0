/*
 * Touch handler on a lesson's check box in the chapter list. On the press it flips the box and
 * stores the new state on the lesson. It then recomputes the parent chapter's flag from all of
 * that chapter's lessons before refreshing the host's buttons and redrawing.
 */
package com.example.examda.module.down.activity;

import android.view.MotionEvent;
import android.view.View;

import com.example.examda.module.down.model.OrderItem;

/**
 * Lesson checkbox in edit mode: a press toggles the lesson, and its chapter counts as selected
 * once all of the chapter's lessons are.
 */
class LessonCheckTouchListener implements View.OnTouchListener {

	final ExpandableCourseAdapter adapter;
	private final ChildViewHolder holder;
	private final OrderItem lesson;
	private final int chapterIndex;

	LessonCheckTouchListener(ExpandableCourseAdapter adapter, ChildViewHolder holder,
			OrderItem lesson, int chapterIndex) {
		this.adapter = adapter;
		this.holder = holder;
		this.lesson = lesson;
		this.chapterIndex = chapterIndex;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		// Toggling on ACTION_DOWN alone means one tap changes the state once; UP and all other
		// actions are ignored.
		case MotionEvent.ACTION_DOWN:
			holder.checkBox.setChecked(!holder.checkBox.isChecked());
			lesson.setSelected(holder.checkBox.isChecked());
			adapter.chapters.get(chapterIndex).setSelected(
					adapter.isChapterAllSelected(adapter.chapters.get(chapterIndex).getCourseId()));
			adapter.activity.updateButtons();
			adapter.notifyDataSetChanged();
			break;
		case MotionEvent.ACTION_UP:
			break;
		}
		// Returning true consumes every event, so the check box never runs its own click handling
		// and cannot toggle a second time.
		return true;
	}
}
