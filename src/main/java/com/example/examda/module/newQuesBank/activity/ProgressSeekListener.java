/*
 * Reports a finished seek-bar drag to the activity's progressHandler as message 2, carrying the
 * bar's progress; changes during the drag are ignored.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;
import android.widget.SeekBar;

class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
	final NQ04_ExerciseModeActivity activity;
	
	ProgressSeekListener(NQ04_ExerciseModeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    	Message msg = Message.obtain(activity.progressHandler);
		msg.what = 2;
		// Progress is boxed to an Integer and read from activity.seekBar, not from the seekBar
		// argument, so the listener must be attached to that same bar.
		msg.obj = activity.seekBar.getProgress();
		msg.sendToTarget();
    }
}
