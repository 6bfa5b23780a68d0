/*
 * Forwards any click to toggleAudio with the activity's play button, audio URL and offline flag.
 * These are read at click time, so later changes to them are picked up.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class ExerciseModeClickListener implements View.OnClickListener {
	final NQ04_ExerciseModeActivity activity;
	
	ExerciseModeClickListener(NQ04_ExerciseModeActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		activity.toggleAudio(activity.playButton, activity.audioUrl, activity.isOffline);
	}
}
