/*
 * Holds one collected-list row's three views; it is stored as the row's tag so recycled rows skip
 * findViewById.
 */
package com.example.examda.module.quesBank.activity;

import android.widget.Button;
import android.widget.TextView;

class CollectViewHolder {

    final CollectListAdapter owner;

    TextView titleView;
    TextView infoView;
    Button actionButton;

    CollectViewHolder(CollectListAdapter owner) {
        this.owner = owner;
    }
}
