/*
 * Caches the icon, checkbox, row and title views of one chapter header row for
 * CourseExpandableAdapter2.getGroupView. The view ids match SectionViewHolder's, so header and
 * lesson layouts use the same child ids.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class GroupViewHolder3
{

    public GroupViewHolder3(CourseExpandableAdapter2 courseexpandableadapter2, View view)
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
