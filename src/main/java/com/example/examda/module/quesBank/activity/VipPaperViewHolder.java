/*
 * Holds one VIP paper row's title, date and clickable container; VipPaperListAdapter stores it as
 * the row's tag.
 */
package com.example.examda.module.quesBank.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

class VipPaperViewHolder {
    
    final VipPaperListAdapter owner;
    
    TextView titleView;
    TextView dateView;
    LinearLayout container;
    
    VipPaperViewHolder(VipPaperListAdapter owner) {
        this.owner = owner;
    }
}
