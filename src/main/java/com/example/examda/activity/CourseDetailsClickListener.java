/*
 * Opens R27_CourseDetailsActivity for the first entry of the information activity's sectionList,
 * passing its myClassId and courseId extras.
 */
package com.example.examda.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.model.NewsSection;
import com.example.examda.module.review.activity.R27_CourseDetailsActivity;

class CourseDetailsClickListener implements View.OnClickListener {

    final InformationDataCallback parent;

    CourseDetailsClickListener(InformationDataCallback informationdatacallback) {
        parent = informationdatacallback;
    }

    @Override
    public void onClick(View view) {
        // The list is read when the view is clicked, not when the listener is built;
        // InformationDataCallback attaches this listener only while sectionList has an entry.
        Intent intent = new Intent(parent.activity.activity, R27_CourseDetailsActivity.class);
        intent.putExtra("myClassId", ((NewsSection) parent.activity.sectionList.get(0)).getMyClassId());
        intent.putExtra("courseId", ((NewsSection) parent.activity.sectionList.get(0)).getCourseId());
        parent.activity.startActivity(intent);
    }
}
