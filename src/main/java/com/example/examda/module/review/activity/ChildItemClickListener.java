/*
 * Handles a tap on a teacher row of the grouped switch list. It records the chosen teacher name
 * and group year on the course details screen when they differ from the current choice, then
 * closes the switch screen.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.model.CourseDetail2;
import com.example.examda.model.TeacherInfo;

class ChildItemClickListener implements View.OnClickListener {
    private final TeacherInfo child;
    final GroupedListAdapter adapter;
    private final int groupPosition;

    ChildItemClickListener(GroupedListAdapter groupedListAdapter, int groupPosition, TeacherInfo teacherInfo) {
        this.adapter = groupedListAdapter;
        this.groupPosition = groupPosition;
        this.child = teacherInfo;
    }

    @Override
    public void onClick(View v) {
        // The selection is written only when the group's year or the teacher name differs from
        // what R04_CourseDetailsActivity reports; tapping the current choice just finishes.
        if (!((CourseDetail2) this.adapter.groups.get(this.groupPosition)).getYearTh().equals(R04_CourseDetailsActivity.getClassId()) || !this.child.getTeacherName().equals(R04_CourseDetailsActivity.getChapterId())) {
            R04_CourseDetailsActivity.setSelection(this.child.getTeacherName(), ((CourseDetail2) this.adapter.groups.get(this.groupPosition)).getYearTh());
        }

        this.adapter.activity.finish();
    }
}
