/*
 * Opens course details for a MyClass row of SelectAdapter, forwarding the list screen's free and
 * dataMyClassId extras and using the class's id as classId. It then finishes R03_SelectActivity,
 * so the list does not stay on the back stack.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.model.MyClass;

class CourseItemClickListener2 implements View.OnClickListener{

    CourseItemClickListener2(SelectAdapter selectadapter, MyClass myclass)
    {
        adapter = selectadapter;
        myClass = myclass;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(adapter.context, R04_CourseDetailsActivity.class);
        intent.putExtra("free", adapter.activity.getIntent().getExtras().getInt("free"));
        intent.putExtra("classId", myClass.getMyClassId());
        intent.putExtra("dataMyClassId", adapter.activity.getIntent().getStringExtra("dataMyClassId"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
        adapter.activity.finish();
    }

    private final MyClass myClass;
    final SelectAdapter adapter;
}
