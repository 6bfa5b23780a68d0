/*
 * Reaches the activity through the UnfinishedConfirmClickListener that built the dialog, and calls
 * backToSource on it.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

/**
 * Returns to the list from the unanswered-questions dialog.
 */
class ConfirmOkListener implements View.OnClickListener {
    final UnfinishedConfirmClickListener owner;

    ConfirmOkListener(UnfinishedConfirmClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.backToSource();
    }
}
