package com.example.examda.module.newQuesBank.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Sends what 1 to activity.updateCountdown and ignores other codes. Nothing here posts the next tick.
 */
class PlayHandler extends Handler {
    final NQ09_ExamModeActivity activity;
    
    PlayHandler(NQ09_ExamModeActivity paramActivity) {
        this.activity = paramActivity;
    }
    
    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
        case 1:
            this.activity.updateCountdown();
            break;
        default:
            break;
        }
        super.handleMessage(message);
    }
}
