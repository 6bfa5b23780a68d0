/*
 * Caches the icon, title and clickable row of one lesson row view, so CourseCategoryAdapter can
 * rebind a recycled row by reading this holder from the view tag.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;

class ChildViewHolder {

    public View rootRow;

    public ImageView icon;

    public TextView title;

    final CourseCategoryAdapter adapter;

    public ChildViewHolder(CourseCategoryAdapter adapter, View root) {
        this.adapter = adapter;
        icon = (ImageView) root.findViewById(R.id.icon);
        rootRow = root.findViewById(R.id.rootRow);
        title = (TextView) root.findViewById(R.id.title);
    }

}
