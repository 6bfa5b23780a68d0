/*
 * Click listener that calls initViews on the question-bank activity, whichever view it is attached
 * to is clicked.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class BankActivityClickListener implements View.OnClickListener {
    final NQ01_QuestionBankActivity activity;
    
    BankActivityClickListener(NQ01_QuestionBankActivity paramActivity) {
        this.activity = paramActivity;
    }
    
    @Override
    public void onClick(View v) {
        activity.initViews();
    }
}
