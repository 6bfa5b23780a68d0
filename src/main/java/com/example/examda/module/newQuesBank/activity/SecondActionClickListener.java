package com.example.examda.module.newQuesBank.activity;

import android.view.View;

/**
 * Forwards clicks to activity.openResult, which the submit dialog's negative button also
 * calls.
 */
class SecondActionClickListener implements View.OnClickListener {
    final NQ09_ExamModeActivity activity;
    
    SecondActionClickListener(NQ09_ExamModeActivity paramActivity) {
        this.activity = paramActivity;
    }
    
    @Override
    public void onClick(View v) {
        activity.openResult();
    }
}
