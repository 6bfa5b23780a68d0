/*
 * Handles media player errors by reporting them as unhandled. Returning false makes MediaPlayer go
 * on to call its completion listener, if one is set.
 */
package com.example.examda.module.newQuesBank.activity;

import android.media.MediaPlayer;

class PlaybackErrorListener implements MediaPlayer.OnErrorListener {
	final NQ04_ExerciseModeActivity activity;
	
	PlaybackErrorListener(NQ04_ExerciseModeActivity activity) {
		this.activity = activity;
    }
    
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }
}
