/*
 * Click handler for the delete button on the cached-course tab.
 */
package com.example.examda.module.down.activity;

import android.view.View;

import com.example.examda.database.NetSchoolDbHelper;
import com.example.examda.module.down.model.CourseItem;
import com.bravoza.library.methods.util.ToastUtil;

import java.util.List;

/**
 * Delete button of the cached-course tab: removes every checked course with its files and rows,
 * then reloads, which also leaves edit mode.
 */
class DeleteButtonListener implements View.OnClickListener {

	final D01_OfflineCachingActivity activity;

	DeleteButtonListener(D01_OfflineCachingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.adapter.hasCheckedItems()) {
			// Iterates over the adapter's live list; nothing is removed from it during the loop.
			for (CourseItem course : (List<CourseItem>) activity.adapter.getItems()) {
				if (course.isSelected()) {
					// getAllMyClasses keeps the class's teacherId in chapterName.
					NetSchoolDbHelper.getInstance(activity.activity).deleteByMyClass(
							course.getCourseId(), course.getChapterName());
				}
			}
			// One reload after all deletions rebuilds the list and leaves edit mode.
			activity.reloadData();
		} else {
			// With nothing checked, no deletion runs; a toast from a resource id is shown instead.
			ToastUtil.show(activity.activity, 2131099896);
		}
	}
}
