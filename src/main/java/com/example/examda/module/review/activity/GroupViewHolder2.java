/*
 * Holds the title view of one group header in GroupedListAdapter and is kept as the view's tag so
 * recycled headers skip the lookup.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

class GroupViewHolder2 {
    final GroupedListAdapter adapter;

    public GroupViewHolder2(GroupedListAdapter groupedListAdapter, View view) {
        this.adapter = groupedListAdapter;
        this.titleView = (TextView) view.findViewById(R.id.r09_skjshda_dji_bt);
    }

    public TextView titleView;
}
