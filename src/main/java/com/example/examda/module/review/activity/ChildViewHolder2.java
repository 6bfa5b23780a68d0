/*
 * Holds the clickable row and the title of one teacher row in GroupedListAdapter, stored as the
 * row view's tag for reuse.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

class ChildViewHolder2 {
    final GroupedListAdapter adapter;

    public ChildViewHolder2(GroupedListAdapter groupedListAdapter, View view) {
        this.adapter = groupedListAdapter;
        this.rowView = view.findViewById(R.id.r09_skjshda_dji_ry);
        // GroupViewHolder2 looks up the same title id, so child and group rows share it.
        this.titleView = (TextView) view.findViewById(R.id.r09_skjshda_dji_bt);
    }

    public View rowView;
    public TextView titleView;
}
