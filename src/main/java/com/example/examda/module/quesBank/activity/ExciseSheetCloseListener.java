/*
 * Close button for the exercise answer sheet; a click finishes Q21_ExciseSheet without setting a
 * result.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;

class ExciseSheetCloseListener implements View.OnClickListener
{
    final Q21_ExciseSheet sheet;

    ExciseSheetCloseListener(Q21_ExciseSheet sheet)
    {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v)
    {
        sheet.finish();
    }
}
