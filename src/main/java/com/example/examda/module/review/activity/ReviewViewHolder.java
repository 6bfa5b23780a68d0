/*
 * Holds the left, right, root and title views of one row, each looked up once by id. It keeps a
 * reference to the CourseExpandableAdapter that created it.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.widget.TextView;

class ReviewViewHolder {
    public View leftView;
    public View rightView;
    public View rootView;
    public TextView titleView;

    final CourseExpandableAdapter adapter;

    public ReviewViewHolder(CourseExpandableAdapter courseexpandableadapter, View view)
    {
        adapter = courseexpandableadapter;
        leftView = view.findViewById(2131296602);
        rightView = view.findViewById(2131296603);
        rootView = view.findViewById(2131296543);
        titleView = (TextView)view.findViewById(2131296605);
    }
}
