/*
 * Looks up and keeps the title, progress, time, divider and click views of one daily practice row,
 * so DailyItemAdapter can bind a recycled row without searching its layout again.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

class DailyItemHolder {
    final DailyItemAdapter adapter;

    public TextView titleView;
    public TextView progressView;
    public TextView timeView;

    /**
     * The adapter toggles the two dividers so that only one is visible per row.
     */
    public View firstDivider, lastDivider, itemClickView;

    public DailyItemHolder(DailyItemAdapter adapter, View view) {
        super();
        this.adapter = adapter;
        titleView = (TextView) view.findViewById(R.id.daily_item_title);
        progressView = (TextView) view.findViewById(R.id.daily_item_progress);
        timeView = (TextView) view.findViewById(R.id.daily_item_time);
        firstDivider = view.findViewById(R.id.daily_item_first_divider);
        lastDivider = view.findViewById(R.id.daily_item_last_divider);
        itemClickView = view.findViewById(R.id.daily_item_click_view);
    }
}
