/*
 * Sends one answer record through ExamApi.saveAnswer with the activity's logId and examFlag.
 * Success does nothing, and failure only logs the message text.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;
import android.util.Log;

import com.example.examda.api.ExamApi;
import com.bravoza.library.methods.networking.MessageHandler;

class SubmitUserAnswerTask extends MessageHandler {
	
	SubmitUserAnswerTask(NQ09_ExamModeActivity activity,long costTime,String answer,int nextNo){
		this.activity = activity;
		this.costTime = costTime;
		this.answer = answer;
		this.nextNo = nextNo;
	}
	@Override
	public Message createMessage() {
		StringBuffer saveData = new StringBuffer();
		// The three values are joined by "[-]" and ended with "[|]", e.g. 30, "B" and 5 give
		// "30[-]B[-]5[|]".
		saveData.append(costTime+"[-]"+answer+"[-]"+nextNo).append("[|]");
		return new ExamApi().saveAnswer(activity.activity, activity.logId, 1, saveData.toString(), activity.examFlag);
	}

	@Override
	public void handleSuccess(Message msg) {
	}

	@Override
	public void handleError(Message msg) {
		Log.v("submitUserAnswer", (String) msg.obj);
		int code = msg.arg2;
	}
	final NQ09_ExamModeActivity activity;
	private final long costTime;
	private final String answer;
	private final int nextNo;
}
