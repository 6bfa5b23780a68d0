/*
 * Saves the chosen chapter settings and opens the exercise screen. createMessage reads the
 * intent's "chapterId" (0 if absent) and the activity's selectedSection, selectedNumber and
 * selectedChapter, all set by the filter buttons, so those taps must come before the request is
 * built.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.example.examda.api.ExamApi;
import com.bravoza.library.methods.util.ToastUtil;
import com.bravoza.library.methods.networking.MessageHandler;

class ExerciseStartCallback extends MessageHandler {

	final LoginClickListener listener;

	ExerciseStartCallback(LoginClickListener lst) {
		listener = lst;
	}

	@Override
	public Message createMessage() {
		int chapterId = listener.activity.getIntent().getIntExtra("chapterId", 0);

		ExamApi examApi = new ExamApi();
		Message msg = examApi.saveChapterSetting(listener.activity.activity, chapterId,
				listener.activity.selectedSection, listener.activity.selectedNumber, listener.activity.selectedChapter);

		return msg;
	}

	@Override
	public void handleSuccess(Message msg) {
		ToastUtil.show(listener.activity.activity, (String) msg.obj);
	}

	@Override
	public void handleError(Message msg) {
		// On 10006 msg.obj is parsed as the log id, and a non-numeric value throws
		// NumberFormatException; the id goes to NQ04_ExerciseModeActivity with examFlag 2.
		if (msg.arg2 == 10006) {
			long logId = Long.parseLong(msg.obj.toString());

			Intent intent = new Intent(listener.activity.activity, NQ04_ExerciseModeActivity.class);

			Bundle bundle = new Bundle();
			bundle.putLong("logId", logId);
			bundle.putInt("examFlag", 2);
			intent.putExtras(bundle);

			listener.activity.startActivity(intent);

		} else {
			ToastUtil.show(listener.activity.activity, msg.obj + "");
		}
	}
}
