package com.example.examda.module.newQuesBank.activity;

import android.view.View;

/**
 * Finishes the exercise from the unanswered-questions dialog: the result screen opens.
 */
class ConfirmCancelListener implements View.OnClickListener {
    final UnfinishedConfirmClickListener owner;

    ConfirmCancelListener(UnfinishedConfirmClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.goToResult();
    }
}
