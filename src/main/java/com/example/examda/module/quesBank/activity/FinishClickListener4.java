/*
 * Closes the share activity when its view is tapped, leaving the task to return to whichever
 * screen sits beneath it.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;

class FinishClickListener4 implements View.OnClickListener {
    final Q27_AssesShareActivity shareActivity;

    FinishClickListener4(Q27_AssesShareActivity q27_AssesShareActivity) {
        this.shareActivity = q27_AssesShareActivity;
    }

    @Override
    public void onClick(View v) {
        this.shareActivity.finish();
    }
}
