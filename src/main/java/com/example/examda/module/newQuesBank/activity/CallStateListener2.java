/*
 * Pauses the exam audio while a call rings or is active, and resumes it when the phone returns to
 * idle, by calling into the owning activity.
 */
package com.example.examda.module.newQuesBank.activity;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * 来电状态监听器
 */
class CallStateListener2 extends PhoneStateListener {
    final NQ09_ExamModeActivity activity;

    CallStateListener2(NQ09_ExamModeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onCallStateChanged(int state, String incomingnumber) {
        // Ringing and off-hook both pause; any other state is ignored.
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                activity.resumeAudio();
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                activity.pauseAudio();
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                activity.pauseAudio();
                break;
            default:
                break;
        }
        super.onCallStateChanged(state, incomingnumber);
    }
}
