/*
 * Caches the views of one download list row so ClassListAdapter does not look them up on every
 * bind.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.ImageView;
import android.widget.TextView;

class ClassViewHolder {
    final ClassListAdapter adapter;

    TextView scoreView;
    TextView dateView;
    TextView detailView;
    TextView titleView;
    ImageView statusIcon;
    ImageView selectBox;

    ClassViewHolder(ClassListAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
