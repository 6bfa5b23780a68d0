package com.example.examda.module.newQuesBank.activity;

import android.os.Message;

import java.util.TimerTask;

/**
 * Each timer tick posts what = 1 to the activity's messageHandler.
 */
class ExamTimerTask extends TimerTask {
	
	ExamTimerTask(NQ09_ExamModeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		Message message = Message.obtain(activity.messageHandler);
		message.what = 1;
		message.sendToTarget();
	}
	final NQ09_ExamModeActivity activity;
}
