/*
 * Forwards each tab change in the orders screen's radio group to the activity's showTab with the
 * checked button's id, leaving the choice of tab to the activity.
 */
package com.example.examda.module.review.activity;

import android.widget.RadioGroup;

class OrderTabChangeListener implements RadioGroup.OnCheckedChangeListener {
    final R14_MyOrdersActivity activity;

    OrderTabChangeListener(R14_MyOrdersActivity r14_MyOrdersActivity) {
        this.activity = r14_MyOrdersActivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup arg0, int checkedId) {
        this.activity.showTab(checkedId);
    }
}
