/*
 * Holds the four child views of one record row. RecordAdapter.getView fills them after inflating
 * and reads them when rebinding a recycled row.
 */
package com.example.examda.module.review.activity;

import android.widget.ImageView;
import android.widget.TextView;

public class RecordViewHolder
{

    public RecordViewHolder(RecordAdapter recordadapter)
    {
        super();
        adapter = recordadapter;
    }

    public TextView countText;
    public ImageView iconView;
    public TextView timeText;
    public TextView titleText;
    final RecordAdapter adapter;
}
