/*
 * Holds one row's icon, container, divider, class-name and teacher views for
 * CourseExpandableAdapter, each found once by id.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;

class ItemViewHolder {
    final CourseExpandableAdapter owner;
    public ImageView iconView;
    public View container;
    public View divider;
    public TextView nameView;
    public TextView descView;

    /**
     * record_icon must be an ImageView and both text ids must be TextViews, or the casts fail.
     */
    public ItemViewHolder(CourseExpandableAdapter owner, View view) {
        this.owner = owner;
        iconView = (ImageView) view.findViewById(R.id.record_icon);
        container = view.findViewById(R.id.list_item_container);
        divider = view.findViewById(R.id.view_divider);
        nameView = (TextView) view.findViewById(R.id.text_class_name);
        descView = (TextView) view.findViewById(R.id.text_teacher);
    }
}
