/*
 * Holds the four text views and the root view of one MyCourseListAdapter row. They are found once
 * when the row is inflated, and the holder is stored in the row's tag for reuse; rootView is the
 * child that receives the row's click listener.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.widget.TextView;

class MyCourseViewHolder {
    final MyCourseListAdapter adapter;
    public TextView dateText;
    public View rootView;
    public TextView statusText;
    public TextView subtitleText;
    public TextView titleText;

    public MyCourseViewHolder(MyCourseListAdapter mycourselistadapter, View view)
    {
        adapter = mycourselistadapter;
        rootView = view.findViewById(2131296543);
        titleText = (TextView)view.findViewById(2131296597);
        subtitleText = (TextView)view.findViewById(2131296598);
        dateText = (TextView)view.findViewById(2131296599);
        statusText = (TextView)view.findViewById(2131296600);
    }
}
