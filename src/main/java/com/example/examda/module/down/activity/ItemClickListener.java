/*
 * Each listener is bound to one row's view holder, position and course when the row is built, and
 * a tap reads the host's edit flag. In edit mode it flips the row's check box and copies the new
 * state into the item at that position, then asks the host to refresh its buttons and redraws the
 * list. Outside edit mode it starts the chapter screen with the course's two ids.
 */
package com.example.examda.module.down.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.down.model.CourseItem;

/**
 * A cached-course row: in edit mode it toggles the course's check, otherwise it opens the
 * course's chapters (D02), which looks them up by myClassId and teacherId.
 */
class ItemClickListener implements View.OnClickListener {

	final OfflineCachingAdapter adapter;
	private final CacheItemViewHolder holder;
	private final int position;
	private final CourseItem course;

	ItemClickListener(OfflineCachingAdapter adapter, CacheItemViewHolder holder, int position,
			CourseItem course) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
		this.course = course;
	}

	@Override
	public void onClick(View view) {
		if (adapter.activity.editMode) {
			holder.checkBox.setChecked(!holder.checkBox.isChecked());
			((CourseItem) adapter.items.get(position)).setSelected(holder.checkBox.isChecked());
			adapter.activity.updateButtons();
			adapter.notifyDataSetChanged();
		} else {
			Intent intent = new Intent(adapter.activity.activity, D02_TowOfflineCachingActivity.class);
			intent.putExtra("myClassId", course.getCourseId());
			// getAllMyClasses keeps the class's teacherId in chapterName.
			intent.putExtra("teacherId", course.getChapterName());
			adapter.activity.startActivity(intent);
		}
	}
}
