/*
 * Cancel action for ExamDownloadClickListener's login prompt; its onClick runs no code of its own.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;

class ExamDownloadCancelListener implements View.OnClickListener {
    
    final ExamDownloadClickListener owner;
    
    ExamDownloadCancelListener(ExamDownloadClickListener owner) {
        this.owner = owner;
    }
    
    @Override
    public void onClick(View v) {
    }
}
