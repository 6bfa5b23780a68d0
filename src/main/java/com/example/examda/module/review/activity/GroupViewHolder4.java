/*
 * Caches the subviews of one group row so CourseChapterAdapter.getGroupView can rebind recycled
 * rows. It holds the child row's price views plus an indicator and a count line.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

class GroupViewHolder4 {
    final CourseChapterAdapter adapter;
    public View container;
    public View indicator;
    public TextView titleView;
    public TextView priceView;
    public TextView discountLabel;
    public TextView originalPriceView;
    public TextView countView;

    /**
     * Each text id must resolve to a TextView in the inflated group layout, or its cast throws
     * ClassCastException.
     */
    public GroupViewHolder4(CourseChapterAdapter adapter, View view) {
        this.adapter = adapter;
        container = view.findViewById(R.id.list_item_container);
        indicator = view.findViewById(R.id.space_indicator);
        titleView = (TextView) view.findViewById(R.id.text_part_name);
        priceView = (TextView) view.findViewById(R.id.text_price);
        discountLabel = (TextView) view.findViewById(R.id.text_price_discount);
        originalPriceView = (TextView) view.findViewById(R.id.text_old_price);
        countView = (TextView) view.findViewById(R.id.text_count);
    }
}
