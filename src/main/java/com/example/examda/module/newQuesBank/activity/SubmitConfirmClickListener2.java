/*
 * Submit click that opens a count dialog through ButtonDialog.createCountDialog, showing the
 * unanswered count as text, with resource strings for the dialog's texts. Its positive and
 * negative buttons get ConfirmPositiveListener and ConfirmNegativeListener, which reach the
 * activity through this listener's activity field.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.view.dialog.ButtonDialog;

class SubmitConfirmClickListener2 implements View.OnClickListener {
    final NQ09_ExamModeActivity activity;
    
    SubmitConfirmClickListener2(NQ09_ExamModeActivity paramActivity) {
        this.activity = paramActivity;
    }
    
    @Override
    public void onClick(View paramView) {
        // The unanswered count is totalCount minus answerMap.size(), e.g. 50 questions with
        // 38 done gives 12. It goes negative if more answers are recorded than questions.
        int noDoCount = activity.totalCount - activity.answerMap.size();
        // Both button listeners are built anew on every click, and each holds this listener.
        ButtonDialog.createCountDialog(activity.activity,
                noDoCount + "", "",
                activity.getString(2131100440),
                activity.getString(2131034154),
                activity.getString(2131034146),
                activity.getString(2131100439),
                activity.getString(2131100438),
                activity.getString(2131034136),
                activity.getString(2131034154),
                new ConfirmPositiveListener(this),
                new ConfirmNegativeListener(this), false);
    }
}
