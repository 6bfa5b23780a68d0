/*
 * On tap, starts request type 1 on a new Poller, running RemoveCartItemTask for this order and
 * passing along the item's layout and view.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.example.examda.model.ShopItem;
import com.bravoza.library.methods.networking.Poller;

class PayClickListener implements View.OnClickListener {
    private final LinearLayout layout;
    private final ShopItem order;
    private final View view;
    final R10_PurchaseOrdersActivity host;

    PayClickListener(R10_PurchaseOrdersActivity r10_cpddActivity, ShopItem shopItem, LinearLayout linearLayout, View view) {
        this.host = r10_cpddActivity;
        this.order = shopItem;
        this.layout = linearLayout;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // A new Poller is created on each tap instead of using host.networkTask, and this
        // listener, the item, its layout and its view go to the task.
        new Poller().startPolling(1, new RemoveCartItemTask(this, this.order, this.layout, this.view));
    }
}
