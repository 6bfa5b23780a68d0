/*
 * Calls showSoftInput with flags 0 on the activity's inputMethodManager for one input each time it
 * is run.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.EditText;

class ShowKeyboardRunnable implements Runnable {
    final NQ04_ExerciseModeActivity activity;
    private final EditText input;

    ShowKeyboardRunnable(NQ04_ExerciseModeActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void run() {
        activity.inputMethodManager.showSoftInput(input, 0);
    }
}
