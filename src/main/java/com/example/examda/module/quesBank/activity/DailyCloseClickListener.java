/*
 * Closes the daily-details screen: any click finishes the Q22_QuestionDailyDetails activity passed
 * in, without setting a result.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;

class DailyCloseClickListener implements View.OnClickListener
{
    final Q22_QuestionDailyDetails details;

    DailyCloseClickListener(Q22_QuestionDailyDetails details)
    {
        this.details = details;
    }

    @Override
    public void onClick(View v)
    {
        details.finish();
    }
}
