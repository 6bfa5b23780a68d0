/*
 * Close button for the model-exam details screen; a click finishes Q20_QuestionModelDetails and
 * does nothing else.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;

class DetailsCloseClickListener implements View.OnClickListener
{
    final Q20_QuestionModelDetails details;

    DetailsCloseClickListener(Q20_QuestionModelDetails details)
    {
        this.details = details;
    }

    @Override
    public void onClick(View v)
    {
        details.finish();
    }
}
