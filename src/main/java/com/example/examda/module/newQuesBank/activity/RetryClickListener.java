package com.example.examda.module.newQuesBank.activity;

import android.view.View;

/**
 * Plays or pauses the audio of the current page, with the path and mode saved by updateAudioPanel.
 */
class RetryClickListener implements View.OnClickListener {
	
	RetryClickListener(NQ09_ExamModeActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.togglePlay(activity.playButton,activity.currentPath,activity.isLocal);
	}
	final NQ09_ExamModeActivity activity;
}
