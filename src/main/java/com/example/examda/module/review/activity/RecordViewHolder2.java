/*
 * Holds the content, title and count views of one record row, filled in by
 * RecordListAdapter.getView.
 */
package com.example.examda.module.review.activity;

import android.widget.TextView;

public class RecordViewHolder2 {

    public TextView contentView;
    public TextView titleView;
    public TextView countView;
    final RecordListAdapter adapter;

    public RecordViewHolder2(RecordListAdapter adapter) {
        this.adapter = adapter;
    }
}
