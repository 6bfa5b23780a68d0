/*
 * Holds the three views of one ChoiceAdapter row so getView finds them once and reuses them
 * through the row's tag.
 */
package com.example.examda.module.quesBank.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ChoiceViewHolder {
    final ChoiceAdapter adapter;
    RelativeLayout container;
    ImageView iconView;
    TextView titleView;

    ChoiceViewHolder(ChoiceAdapter choiceAdapter) {
        this.adapter = choiceAdapter;
    }
}
