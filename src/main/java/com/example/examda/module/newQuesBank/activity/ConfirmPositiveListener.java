package com.example.examda.module.newQuesBank.activity;

import android.view.View;

/**
 * Positive button of the count dialog. It reaches the activity through the parent listener and
 * calls navigateBack.
 */
class ConfirmPositiveListener implements View.OnClickListener {
    final SubmitConfirmClickListener2 parent;

    ConfirmPositiveListener(SubmitConfirmClickListener2 submitConfirmClickListener) {
        this.parent = submitConfirmClickListener;
    }

    @Override
    public void onClick(View v) {
        parent.activity.navigateBack();
    }

}
