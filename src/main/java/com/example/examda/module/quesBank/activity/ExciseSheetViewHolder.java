/*
 * Cache of one answer-sheet cell's number label and background container, stored as the row's tag
 * by ExciseSheetAdapter.
 */
package com.example.examda.module.quesBank.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

class ExciseSheetViewHolder
{
    TextView numberView;
    LinearLayout container;
    final ExciseSheetAdapter adapter;

    ExciseSheetViewHolder(ExciseSheetAdapter adapter)
    {
        this.adapter = adapter;
    }
}
