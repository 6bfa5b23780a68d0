/*
 * Opens course details for one course row on the special-topic page. It passes the class id and
 * course id that SpecialRequestHandler captured for that row, and it reaches the page activity
 * through the handler's activity field.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.review.activity.R27_CourseDetailsActivity;

class CourseItemClickListener implements View.OnClickListener {
    private final String itemId;
    private final String courseId;

    final SpecialRequestHandler parent;

    CourseItemClickListener(SpecialRequestHandler handler, String itemId, String courseId) {
        parent = handler;

        this.itemId = itemId;
        this.courseId = courseId;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(parent.activity.activity, R27_CourseDetailsActivity.class);
        intent.putExtra("myClassId", itemId);
        intent.putExtra("courseId", courseId);


        parent.activity.startActivity(intent);
    }
}
