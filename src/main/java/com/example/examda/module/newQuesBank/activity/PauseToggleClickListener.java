package com.example.examda.module.newQuesBank.activity;

import android.view.View;

/**
 * Each click flips the pause flag, then stops or restarts the timer to match the new value.
 */
class PauseToggleClickListener implements View.OnClickListener {
	
	PauseToggleClickListener(ExamModeToolbarClickListener host){
		this.host = host;
	}
	
	@Override
	public void onClick(View v) {
		host.activity.isPaused = !host.activity.isPaused;
    	if(host.activity.isPaused){
    		host.activity.pauseTimer();
    	}else{
    		host.activity.resumeTimer();
    	}
	}
	final ExamModeToolbarClickListener host;
}
