/*
 * Idle handler that shows the soft keyboard for editText through the activity's InputMethodManager
 * once the message queue goes idle; returning false removes it after that single run.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.MessageQueue;
import android.widget.EditText;

class ShowSoftInputIdleHandler implements MessageQueue.IdleHandler {
    final NQ09_ExamModeActivity activity;
    private final EditText      editText;

    ShowSoftInputIdleHandler(NQ09_ExamModeActivity paramActivity, EditText editText) {
        this.activity = paramActivity;
        this.editText = editText;
    }

    @Override
    public boolean queueIdle() {
        activity.inputMethodManager.showSoftInput(editText, 0);
        return false;
    }

}
