/*
 * Handles leaving the exercise. In analysis mode it returns to the list at once; otherwise it
 * opens a count dialog showing how many questions are unanswered.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.view.dialog.ButtonDialog;

class UnfinishedConfirmClickListener implements View.OnClickListener {
    final NQ04_ExerciseModeActivity activity;

    UnfinishedConfirmClickListener(NQ04_ExerciseModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View i) {
        // Questions left unanswered; for example totalCount 20 with 15 answered gives 5.
        int rem = activity.totalCount - activity.examItems.size();
        // rem is shown as text, so a negative value appears unchanged when examItems holds more
        // entries than totalCount.
        if (activity.displayAnalyze) {
            activity.backToSource();
        } else {
            // ConfirmOkListener returns to the list; ConfirmCancelListener finishes the exercise.
            ButtonDialog.createCountDialog(
                    activity.activity,
                    String.valueOf(rem),
                    "",
                    activity.getString(R.string.dialog_confirm_undone_tips),
                    activity.getString(2131034154),
                    activity.getString(R.color.colorGray),
                    activity.getString(R.string.dialog_confirm_submit),
                    activity.getString(R.string.dialog_confirm_continue),
                    activity.getString(R.color.login_bg_color),
                    activity.getString(2131034154),
                    new ConfirmOkListener(this),
                    new ConfirmCancelListener(this),
                    false
            );
        }
    }
}
