/*
 * Shows the soft keyboard for one input once the message queue it is added to goes idle; returning
 * false from queueIdle removes it after that single run.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.MessageQueue;
import android.widget.EditText;

class ShowKeyboardOnIdle implements MessageQueue.IdleHandler {
    final NQ04_ExerciseModeActivity activity;
    private final EditText input;

    ShowKeyboardOnIdle(NQ04_ExerciseModeActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public boolean queueIdle() {
        activity.inputMethodManager.showSoftInput(input, 0);
        return false;
    }
}
