/*
 * Switches the details screen to a tapped child course. When the course differs in teacher or
 * class and has a free-listen url, the activity takes its ids and url, shows loading, destroys two
 * local activities and redraws the list so the highlight moves.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.model.CoursePackage;

class ChildItemClickListener2 implements View.OnClickListener {
    final CourseChapterAdapter adapter;
    private final CoursePackage item;

    ChildItemClickListener2(CourseChapterAdapter adapter, CoursePackage item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        CoursePackage course = item;
        // A child with an empty free-listen url is ignored, and so is a tap on the child that is
        // already current.
        if ((!adapter.activity.teacherId.equals(course.getTeacherId()) || !adapter.activity.classId.equals
                (course.getMyClassId())) && !course.getFreelistenUrl().equals("")
                ) {
            adapter.activity.teacherId = course.getTeacherId();
            adapter.activity.classId = course.getMyClassId();
            adapter.activity.chapterUrl = course.getFreelistenUrl();
            adapter.activity.showLoading(true);
            adapter.activity.getLocalActivityManager().destroyActivity("2131297480", true);
            adapter.activity.getLocalActivityManager().destroyActivity("2131297481", true);
            adapter.notifyDataSetChanged();
        }
    }
}
