package com.example.examda.module.newQuesBank.activity;

import android.view.View;

/**
 * Negative button of the count dialog. It reaches the activity through the parent listener and
 * calls openResult.
 */
class ConfirmNegativeListener implements View.OnClickListener {
    final SubmitConfirmClickListener2 parent;

    ConfirmNegativeListener(SubmitConfirmClickListener2 submitConfirmClickListener) {
        this.parent = submitConfirmClickListener;
    }

    @Override
    public void onClick(View v) {
        parent.activity.openResult();

    }
}
