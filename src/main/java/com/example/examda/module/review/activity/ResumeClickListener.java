/*
 * Confirm-button handler for PurchaseCallback's dialog. Setting isSlipBanner back to true lets the
 * banner handler advance pages again.
 */
package com.example.examda.module.review.activity;

import android.view.View;

class ResumeClickListener implements View.OnClickListener {
    final PurchaseCallback owner;

    ResumeClickListener(PurchaseCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.owner.activity.isSlipBanner = true;
    }
}
