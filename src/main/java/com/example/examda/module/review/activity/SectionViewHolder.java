/*
 * Caches the icon, checkbox, row and title views of one lesson row for
 * CourseExpandableAdapter2.getChildView. The checkbox is looked up, but getChildView sets it to
 * GONE in both of its branches.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class SectionViewHolder
{

    public SectionViewHolder(CourseExpandableAdapter2 courseexpandableadapter2, View view)
    {
        super();
        adapter = courseexpandableadapter2;
        iconView = (ImageView)view.findViewById(0x7f090124);
        checkBox = (CheckBox)view.findViewById(0x7f090120);
        rowView = view.findViewById(0x7f09011f);
        titleText = (TextView)view.findViewById(0x7f090121);
    }

    public CheckBox checkBox;
    public ImageView iconView;
    public View rowView;
    public TextView titleText;
    final CourseExpandableAdapter2 adapter;
}
