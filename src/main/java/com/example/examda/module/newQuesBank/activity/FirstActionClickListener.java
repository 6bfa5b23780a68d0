package com.example.examda.module.newQuesBank.activity;

import android.view.View;

/**
 * Forwards clicks to activity.navigateBack, which the submit dialog's positive button also calls.
 */
class FirstActionClickListener implements View.OnClickListener {
    final NQ09_ExamModeActivity activity;
    
    FirstActionClickListener(NQ09_ExamModeActivity paramActivity) {
        this.activity = paramActivity;
    }
    
    @Override
    public void onClick(View v) {
        activity.navigateBack();
    }
}
