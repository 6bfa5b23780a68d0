/*
 * Click handler for the student special screen that opens R01_CourseActivity with no extras, using
 * the screen's activity field as the intent context and to start it.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.review.activity.R01_CourseActivity;

/**
 * 专业复习
 */
class CourseEntryClickListener
    implements android.view.View.OnClickListener
{

    final NQ14_StudentSpecialActivity activity;
    CourseEntryClickListener(NQ14_StudentSpecialActivity studentSpecialActivity)
    {
        super();
        activity = studentSpecialActivity;
    }
    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(activity.activity, R01_CourseActivity.class);
        activity.activity.startActivity(intent);
    }
}
