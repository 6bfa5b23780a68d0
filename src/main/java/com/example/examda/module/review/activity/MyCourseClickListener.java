/*
 * Routes a tap on a MyClass row of MyCourseListAdapter. A class with sub-classes opens
 * R03_SelectActivity with those sub-classes as its data; otherwise the details screen opens
 * directly for the class. Both paths pass free 0, which SelectAdapter reads as a MyClass list and
 * binds with CourseItemClickListener2.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.model.MyClass;

import java.io.Serializable;

class MyCourseClickListener implements View.OnClickListener{

    MyCourseClickListener(MyCourseListAdapter mycourselistadapter, MyClass myclass)
    {
        adapter = mycourselistadapter;
        myClass = myclass;
    }

    @Override
    public void onClick(View view)
    {
        if (myClass.getMyClasses().size() > 0)
        {
            Intent intent = new Intent(adapter.context, R03_SelectActivity.class);
            intent.putExtra("title", myClass.getMyClassName());
            intent.putExtra("dataMyClassId", myClass.getMyClassId());
            intent.putExtra("free", 0);
            // The Serializable cast requires the sub-class list to be serializable; SelectAdapter
            // reads it back with getSerializableExtra("data").
            intent.putExtra("data", (Serializable)myClass.getMyClasses());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.context.startActivity(intent);
            return;
        } else
        {
            Intent intent = new Intent(adapter.context, R04_CourseDetailsActivity.class);
            intent.putExtra("free", 0);
            // For a class without sub-classes, its own id fills both dataMyClassId and classId.
            intent.putExtra("dataMyClassId", myClass.getMyClassId());
            intent.putExtra("classId", myClass.getMyClassId());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.context.startActivity(intent);
            return;
        }
    }

    private final MyClass myClass;
    final MyCourseListAdapter adapter;
}
