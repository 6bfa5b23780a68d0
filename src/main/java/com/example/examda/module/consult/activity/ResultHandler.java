/*
 * Stops the C11_ExamResult frame animation and hides its bottom layout whenever any message is
 * dispatched, ignoring the message contents. Because dispatchMessage is overridden, handleMessage
 * and posted Runnable callbacks are never run.
 */
package com.example.examda.module.consult.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ResultHandler extends Handler {
	final C11_ExamResult examResult;

	ResultHandler(C11_ExamResult examResult) {
		this.examResult = examResult;
	}

	@Override
	public void dispatchMessage(Message msg) {
		examResult.frameAnimation.stop();
		examResult.bottomLayout.setVisibility(View.GONE);
	}
}
