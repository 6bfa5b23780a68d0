package com.example.examda.module.newQuesBank.activity;

import android.os.Message;

import java.util.TimerTask;

/**
 * Each timer tick posts what = 1 to the activity's timerHandler.
 */
class ExamTimerTask extends TimerTask {
	
	ExamTimerTask(NQ09_ExamModeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		do{
			Message message = Message.obtain(activity.timerHandler);
			message.what = 1;
			message.sendToTarget();
		}while(activity.isPaused);
	}
	final NQ09_ExamModeActivity activity;
}
