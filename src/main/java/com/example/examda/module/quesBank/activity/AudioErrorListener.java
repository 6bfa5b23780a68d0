/*
 * Error listener for the Q13_ModelDo audio player; returning false leaves the error unhandled, so
 * MediaPlayer then calls its completion listener.
 */
package com.example.examda.module.quesBank.activity;

import android.media.MediaPlayer;

class AudioErrorListener implements MediaPlayer.OnErrorListener {

	final Q13_ModelDo activity;

	AudioErrorListener(Q13_ModelDo activity) {
		this.activity = activity;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		return false;
	}

}
