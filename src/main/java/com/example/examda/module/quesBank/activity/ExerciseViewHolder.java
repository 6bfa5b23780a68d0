/*
 * Holds the views of one ExerciseListAdapter row, so getView looks them up once and reuses them
 * through the row's tag.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ExerciseViewHolder {
    final ExerciseListAdapter adapter;
    ImageView arrowView;
    View divider;
    RelativeLayout extraLayout;
    ImageView iconView;
    LinearLayout itemLayout;
    TextView statusView;
    TextView timeView;
    TextView titleView;

    ExerciseViewHolder(ExerciseListAdapter exerciseListAdapter) {
        this.adapter = exerciseListAdapter;
    }
}
