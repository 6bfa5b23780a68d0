/*
 * Runnable that waits one second when the sheet's totalCount exceeds 40, otherwise not at all,
 * then sends empty message 0 to the sheet's handler; an interrupted sleep prints the trace and
 * sends nothing.
 */
package com.example.examda.module.quesBank.activity;

class ExciseSheetDelayRunnable implements Runnable
{
    final Q21_ExciseSheet sheet;

    ExciseSheetDelayRunnable(Q21_ExciseSheet sheet)
    {
        this.sheet = sheet;
    }

    @Override
    public void run()
    {
        try
        {
            if (sheet.totalCount > 40)
            {
                Thread.sleep(1000);
            }
            else if (sheet.totalCount > 100)
            {
                Thread.sleep(2000);
            }
            sheet.handler.sendEmptyMessage(0);
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
    }
}
