/*
 * Flips pendingLoad on each tap: true stops the exam timer and false starts it again, so repeated
 * taps alternate between pause and resume.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class PauseToggleClickListener implements View.OnClickListener {
	
	PauseToggleClickListener(ExamModeToolbarClickListener host){
		this.host = host;
	}
	
	@Override
	public void onClick(View v) {
		host.activity.pendingLoad = !host.activity.pendingLoad;
    	if(host.activity.pendingLoad){
    		host.activity.stopTimer();
    	}else{
    		host.activity.startTimer();
    	}
	}
	final ExamModeToolbarClickListener host;
}
