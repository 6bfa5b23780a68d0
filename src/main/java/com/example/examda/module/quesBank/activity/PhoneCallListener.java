/*
 * Pauses the exam audio while a call rings or is in progress and resumes it when the line goes
 * idle, through the activity's pauseAudio and resumeAudio.
 */
package com.example.examda.module.quesBank.activity;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

class PhoneCallListener extends PhoneStateListener {
	final Q13_ModelDo activity;

	PhoneCallListener(Q13_ModelDo activity) {
		this.activity = activity;
	}

	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		switch (state) {
		case TelephonyManager.CALL_STATE_IDLE:
			activity.resumeAudio();
			break;
		case TelephonyManager.CALL_STATE_RINGING:
			activity.pauseAudio();
			break;
		case TelephonyManager.CALL_STATE_OFFHOOK:
			activity.pauseAudio();
			break;
		}
		super.onCallStateChanged(state, incomingNumber);
	}
}
