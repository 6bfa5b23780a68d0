/*
 * On touch down, toggles an order's check box, copies the new state into its ShopItem and asks the
 * orders screen to refresh.
 */
package com.example.examda.module.review.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import com.example.examda.model.ShopItem;

class CheckBoxTouchListener implements View.OnTouchListener {
    private final CheckBox checkBox;
    private final ShopItem order;
    final R10_PurchaseOrdersActivity host;

    CheckBoxTouchListener(R10_PurchaseOrdersActivity r10_cpddActivity, CheckBox checkBox, ShopItem shopItem) {
        this.host = r10_cpddActivity;
        this.checkBox = checkBox;
        this.order = shopItem;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The box is flipped by hand on ACTION_DOWN and every event is consumed by
                // returning true, so the check box's own click handling never runs and moves or
                // releases change nothing.
                this.checkBox.setChecked(this.checkBox.isChecked() ? false : true);
                this.order.setSelected(this.checkBox.isChecked());
                this.host.refreshState();
                break;
        }
        return true;
    }
}
