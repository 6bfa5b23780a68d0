/*
 * Per-cell cache of label and container for ModelSheetAdapter, kept as the recycled row's tag.
 */
package com.example.examda.module.quesBank.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

class ModelSheetViewHolder
{
    TextView numberView;
    LinearLayout container;
    final ModelSheetAdapter adapter;

    ModelSheetViewHolder(ModelSheetAdapter adapter)
    {
        this.adapter = adapter;
    }
}
