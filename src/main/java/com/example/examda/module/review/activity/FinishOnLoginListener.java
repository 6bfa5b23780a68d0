/*
 * Confirm action for the order-submission failure dialog. It finishes the information screen only
 * when no user is logged in, and otherwise does nothing.
 */
package com.example.examda.module.review.activity;

import android.view.View;

class FinishOnLoginListener implements View.OnClickListener {
    final SubmitOrderInfoTask parent;

    FinishOnLoginListener(SubmitOrderInfoTask submitOrderInfoTask) {
        this.parent = submitOrderInfoTask;
    }

    @Override
    public void onClick(View arg0) {
        if (this.parent.activity.dataManager.isUserMissing(this.parent.activity.activity)) {
            this.parent.activity.finish();
        }
    }
}
