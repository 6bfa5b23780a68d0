package com.example.examda.module.newQuesBank.activity;

import android.os.Message;
import android.util.Log;

import com.bravoza.library.methods.networking.MessageHandler;
import com.example.examda.api.ExamApi;

class SubmitAnswerCallback extends MessageHandler {

	/**
	 * The fields are captured at construction, so createMessage sends the answer as it was when
	 * this callback was made.
	 */
	private final long quesId;
	private final String ansnum;
	private final int examid;
	final NQ04_ExerciseModeActivity activity;
	
	SubmitAnswerCallback(NQ04_ExerciseModeActivity activity, final long quesId,final String ansnum,final int examid){
		this.activity = activity;
		this.quesId = quesId;
		this.ansnum = ansnum;
		this.examid = examid;
	}
	
	@Override
	public Message createMessage() {
		ExamApi api = new ExamApi();
		// One answer entry in the form id[-]answer[-]exam id[|]. Example: quesId 12, ansnum "A"
		// and examid 3 give "12[-]A[-]3[|]".
		String userAnswer = quesId + "[-]" + ansnum + "[-]" + examid + "[|]";
		return api.saveAnswer(activity.activity, activity.recordId, 1, userAnswer,
				activity.examFlag);
	}

	@Override
	public void handleSuccess(Message message) {
		
	}

	@Override
	public void handleError(Message message) {
		// A failure is only logged, with message.obj cast to String; success has no effect.
		Log.v("submitUserAnswer", (String) message.obj);
	}
	
}
