/*
 * Pauses the exercise screen's audio while the phone rings or a call is active and resumes it once
 * the line goes idle. Both actions are handed to the activity.
 */
package com.example.examda.module.newQuesBank.activity;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

class CallStateListener extends PhoneStateListener {
	final NQ04_ExerciseModeActivity activity;
	
	CallStateListener(NQ04_ExerciseModeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		switch (state) {
		// No more call
		case TelephonyManager.CALL_STATE_IDLE:
			activity.resumeAudio();
			break;
		// Answering call or calling
		case TelephonyManager.CALL_STATE_OFFHOOK:
			activity.pauseAudio();
			break;
		// Incoming call ringing
		case TelephonyManager.CALL_STATE_RINGING:
			activity.pauseAudio();
			break;
		default:
			break;
		}
		// The superclass call runs after the audio change for every state, including ones the
		// switch ignores.
		super.onCallStateChanged(state, incomingNumber);
	}
}
