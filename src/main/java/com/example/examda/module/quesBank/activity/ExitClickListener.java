/*
 * Handles the exit control: with downloads pending it asks for confirmation, and otherwise it
 * closes the exam screen at once.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;

import com.example.examda.view.dialog.ConfirmDialog2;

class ExitClickListener implements android.view.View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        // The two dialog button listeners each receive this listener as their argument.
        if(exam.pendingDownloads.size() > 0)
            ConfirmDialog2.show(exam.activity, 0x7f0600c0, exam.getString(0x7f0601a2), 0x7f06016b, 0x7f060183, new IgnoreClickListener(this), new FinishClickListener(this));
        else
            exam.finish();
    }

    final Q03_ModelExam exam;

    ExitClickListener(Q03_ModelExam examModel)
    {
        exam = examModel;
    }
}
