/*
 * Shows a toast with the "complete" string when the Q13_ModelDo audio player reaches the end of
 * its track, using the activity's context.
 */
package com.example.examda.module.quesBank.activity;

import android.media.MediaPlayer;

import com.example.examda.R;
import com.bravoza.library.methods.util.ToastUtil;

class AudioCompletionListener implements MediaPlayer.OnCompletionListener {

	final Q13_ModelDo activity;

	AudioCompletionListener(Q13_ModelDo activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer player) {
		ToastUtil.show(activity.activity, activity.getString(R.string.complete));
	}
}
