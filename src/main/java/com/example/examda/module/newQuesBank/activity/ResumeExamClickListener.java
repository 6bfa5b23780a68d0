/*
 * Resumes the exam from the submit dialog by clearing pendingLoad, which submit had set, and
 * restarting the timer.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class ResumeExamClickListener implements View.OnClickListener {
	
	ResumeExamClickListener(ExamModeToolbarClickListener host){
		this.host = host;
	}
	
	@Override
	public void onClick(View v) {
		host.activity.pendingLoad = false;
		host.activity.startTimer();
	}
	final ExamModeToolbarClickListener host;
}
