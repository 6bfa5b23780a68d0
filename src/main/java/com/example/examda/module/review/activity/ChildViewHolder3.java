/*
 * Caches the subviews of one child row so CourseChapterAdapter.getChildView can rebind a recycled
 * row without looking up its views again.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;

class ChildViewHolder3 {
    final CourseChapterAdapter adapter;
    public View container;
    public ImageView iconView;
    public View divider;
    public TextView titleView;
    public TextView priceView;
    public TextView discountLabel;
    public TextView originalPriceView;

    /**
     * Each view is looked up once by id. The casts need record_icon to be an ImageView and each
     * text id to be a TextView; otherwise they throw ClassCastException.
     */
    public ChildViewHolder3(CourseChapterAdapter adapter, View child) {
        this.adapter = adapter;
        iconView = (ImageView) child.findViewById(R.id.record_icon);
        container = child.findViewById(R.id.list_item_container);
        divider = child.findViewById(R.id.space_divider);
        titleView = (TextView) child.findViewById(R.id.text_part_name);
        priceView = (TextView) child.findViewById(R.id.text_price);
        discountLabel = (TextView) child.findViewById(R.id.text_price_discount);
        originalPriceView = (TextView) child.findViewById(R.id.text_old_price);
    }
}
