/*
 * Opens R03_SelectActivity for one CoursePackage when clicked. It passes the class name as the
 * title, the class id, a free value of 1 and the package's children as a Serializable extra.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.model.CoursePackage;

import java.io.Serializable;

class OpenSelectClickListener
    implements android.view.View.OnClickListener
{

    OpenSelectClickListener(CourseExpandableAdapter courseexpandableadapter, CoursePackage coursepackage)
    {
        activity = courseexpandableadapter;
        coursePackage = coursepackage;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(activity.context, R03_SelectActivity.class);
        intent.putExtra("title", coursePackage.getMyClassName());
        intent.putExtra("dataMyClassId", coursePackage.getMyClassId());
        intent.putExtra("free", 1);
        // The cast throws ClassCastException if the list returned by getChildren is not
        // Serializable.
        intent.putExtra("data", (Serializable)coursePackage.getChildren());
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity. activity.context here is the adapter's stored context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.context.startActivity(intent);
    }

    final CourseExpandableAdapter activity;
    private final CoursePackage coursePackage;
}
