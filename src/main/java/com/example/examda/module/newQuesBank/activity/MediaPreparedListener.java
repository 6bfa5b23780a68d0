/*
 * Runs once the media player is prepared. It starts playback, seeks to a saved offset, sizes the
 * seek bar to the track and shows the length as mm:ss or hh:mm:ss.
 */
package com.example.examda.module.newQuesBank.activity;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
	final NQ04_ExerciseModeActivity activity;
	
    /**
     * Offset in milliseconds for seekTo; zero or a negative value starts from the beginning.
     */
    private int startPosition;
    
    public MediaPreparedListener(NQ04_ExerciseModeActivity activity, int startPosition) {
    	this.activity = activity;
		this.startPosition = startPosition;
	}
    
	@Override
	public void onPrepared(MediaPlayer mp) {
		activity.mediaPlayer.start();
		// Seek to the start position
		if (startPosition > 0)
			activity.mediaPlayer.seekTo(startPosition);
		else
			activity.mediaPlayer.seekTo(0);
		
		// Get total duration
		activity.duration = activity.mediaPlayer.getDuration();
		// The seek bar maximum is set in milliseconds before duration is cut down to seconds, so
		// the bar's progress stays in milliseconds while activity.duration holds seconds.
		if(activity.seekBar != null)
			activity.seekBar.setMax(activity.duration);
		
		// Convert to seconds
		activity.duration = activity.duration / 1000;

		// Display the duration
		int subminute = activity.duration / 60;
		int submour  = subminute / 60;
		// Example: 3725 seconds gives 62 total minutes, 1 hour, 5 seconds and 2 minutes within the
		// hour, shown as 01:02:05.
		int subseconds = activity.duration % 60;
		int subminutes = subminute % 60;
		TextView tvDuration = ((TextView) activity.findViewById(R.id.audio_duration));
		if (tvDuration != null) {
			String show = "";
			// Under one hour the hours field is dropped, so 125 seconds shows 02:05.
			if(submour == 0) 
				 show = String.format("%02d:%02d", subminutes, subseconds);
			else
				 show = String.format("%02d:%02d:%02d", submour, subminutes, subseconds);
			tvDuration.setText(show);
			tvDuration.setVisibility(View.VISIBLE);
		}
	}

}
