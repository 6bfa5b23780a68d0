package com.example.examda.module.newQuesBank.activity;

import android.media.MediaPlayer;

import com.bravoza.library.methods.util.ToastUtil;

/**
 * Shows a message through ToastUtil when playback ends. The player is not reset here.
 */
class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
	final NQ04_ExerciseModeActivity activity;
	
	PlaybackCompletionListener(NQ04_ExerciseModeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCompletion(MediaPlayer mp) {
		ToastUtil.show(activity.activity, activity.getString(2131100457));
	}
	
}
