/*
 * Runnable that asks the activity's InputMethodManager to show the soft keyboard for editText,
 * with no flags, each time it runs.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.EditText;

class ShowSoftInputRunnable implements Runnable {
    final NQ09_ExamModeActivity activity;
    private final EditText      editText;

    ShowSoftInputRunnable(NQ09_ExamModeActivity paramActivity, EditText editText) {
        this.activity = paramActivity;
        this.editText = editText;
    }

    @Override
    public void run() {
        activity.inputMethodManager.showSoftInput(editText, 0);
    }

}
