/*
 * Opens the next screen for a tapped course row of CourseHomeAdapter: a selection list when the
 * course has children, otherwise the course details screen.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.review.model.CourseNode;

import java.io.Serializable;

class CourseClickListener implements View.OnClickListener{

    CourseClickListener(CourseHomeAdapter coursehomeadapter, CourseNode coursenode)
    {
        adapter = coursehomeadapter;
        course = coursenode;
    }

    @Override
    public void onClick(View view)
    {
        // Courses with children open the selection list with free = 3, which SelectAdapter reads
        // as a list of CourseNode. Leaf courses open details with free 1 or 0 from
        // dataManager.isUserMissing.
        if (course.getChildren().size() > 0)
        {
            Intent intent = new Intent(adapter.context, R03_SelectActivity.class);
            intent.putExtra("title", course.getClassName());
            // The selection screen receives the parent course's class id as dataMyClassId;
            // SelectAdapter's listeners forward it to the details screen.
            intent.putExtra("dataMyClassId", course.getClassId());
            intent.putExtra("free", 3);
            // The children list is cast to Serializable for the extra, so it must be a
            // serializable list type holding serializable nodes, or the cast or the intent write
            // fails at runtime.
            intent.putExtra("data", (Serializable)course.getChildren());
            // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when adapter.context is not an
            // Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.context.startActivity(intent);
            return;
        } else
        {
            Intent intent = new Intent(adapter.context, R04_CourseDetailsActivity.class);
            intent.putExtra("free", adapter.activity.dataManager.isUserMissing(adapter.activity.activity) ? 1 : 0);
            intent.putExtra("dataMyClassId", course.getClassId());
            // For a leaf, dataMyClassId and classId both carry the course's own class id.
            intent.putExtra("classId", course.getClassId());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.context.startActivity(intent);
            return;
        }
    }

    private final CourseNode course;
    final CourseHomeAdapter adapter;
}
