/*
 * Opens course details for a CoursePackage row of SelectAdapter. It forwards the free value and
 * dataMyClassId that R03_SelectActivity was started with, and adds the package's own id as
 * classId.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.model.CoursePackage;

class CourseDetailClickListener implements View.OnClickListener{

    CourseDetailClickListener(SelectAdapter selectadapter, CoursePackage coursepackage)
    {
        adapter = selectadapter;
        course = coursepackage;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(adapter.context, R04_CourseDetailsActivity.class);
        // getExtras() returns null when the launching intent had no extras, so the list screen
        // must be started with extras.
        intent.putExtra("free", adapter.activity.getIntent().getExtras().getInt("free"));
        intent.putExtra("dataMyClassId", adapter.activity.getIntent().getStringExtra("dataMyClassId"));
        intent.putExtra("classId", course.getMyClassId());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }

    private final CoursePackage course;
    final SelectAdapter adapter;
}
