/*
 * Handler that answers every message, whatever its content, by calling loadSheet on the owning
 * sheet.
 */
package com.example.examda.module.quesBank.activity;

import android.os.Handler;
import android.os.Message;

class ExciseSheetHandler extends Handler
{
    final Q21_ExciseSheet sheet;

    ExciseSheetHandler(Q21_ExciseSheet sheet)
    {
        this.sheet = sheet;
    }

    @Override
    public void handleMessage(Message msg)
    {
        sheet.loadSheet();
    }
}
