/*
 * Opens course details for a CourseNode row of SelectAdapter (the free = 3 list), then finishes
 * R03_SelectActivity. The free extra is recomputed from dataManager.isUserMissing as 1 or 0
 * instead of being forwarded. dataMyClassId comes from the list screen's intent, and classId is
 * the node's own id.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.review.model.CourseNode;

class ReviewItemClickListener
    implements View.OnClickListener {

    ReviewItemClickListener(SelectAdapter selectadapter, CourseNode coursenode)
    {
        adapter = selectadapter;
        course = coursenode;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(adapter.context, R04_CourseDetailsActivity.class);
        intent.putExtra("free", adapter.activity.dataManager.isUserMissing(adapter.activity.activity) ? 1 : 0);
        intent.putExtra("classId", course.getClassId());
        intent.putExtra("dataMyClassId", adapter.activity.getIntent().getStringExtra("dataMyClassId"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
        adapter.activity.finish();
    }

    private final CourseNode course;
    final SelectAdapter adapter;
}
