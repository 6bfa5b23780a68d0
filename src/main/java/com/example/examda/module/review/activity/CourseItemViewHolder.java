/*
 * Caches the child views of one course-home row, so CourseHomeAdapter.getView can bind data
 * without repeated findViewById lookups; each instance lives in its row view's tag. rootView is a
 * child found by id rather than the row itself, and CourseClickListener attaches to it.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class CourseItemViewHolder {
    final CourseHomeAdapter adapter;
    public ImageView coverImage;
    public TextView countText;
    public TextView discountLabel;
    public ImageView favoriteIcon;
    public TextView nameText;
    public TextView originalPriceText;
    public TextView priceText;
    public View rootView;

    public CourseItemViewHolder(CourseHomeAdapter coursehomeadapter, View view)
    {
        adapter = coursehomeadapter;
        rootView = view.findViewById(2131296543);
        coverImage = (ImageView)view.findViewById(2131297745);
        nameText = (TextView)view.findViewById(2131297746);
        countText = (TextView)view.findViewById(2131297747);
        priceText = (TextView)view.findViewById(2131297749);
        discountLabel = (TextView)view.findViewById(2131297750);
        originalPriceText = (TextView)view.findViewById(2131297751);
        favoriteIcon = (ImageView)view.findViewById(2131297752);
    }
}
