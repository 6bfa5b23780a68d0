/*
 * Starts the exercise audio once it is prepared and moves to the saved position. It then sizes the
 * seek bar to the track length and shows that length as mm:ss or hh:mm:ss in the audio time label.
 */
package com.example.examda.module.quesBank.activity;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

final class AudioPreparedListener2 implements MediaPlayer.OnPreparedListener
{
	private int seekPosition;
	
	final  Q18_DoExcise excise;

	   public AudioPreparedListener2(Q18_DoExcise excise,int seekPosition)
	   {
		   this.excise=excise;
		   this.seekPosition=seekPosition;
	   }
	
	   @Override
		public void onPrepared(MediaPlayer mp)
		{
		  excise. player.start();
		     
		     // A position of zero or less starts playback from the beginning.
		     if (seekPosition>0)
		    	 excise.player.seekTo(seekPosition); 	
		     else
		    	 excise.player.seekTo(0);
		     
		     // mediaPosition first holds the duration in milliseconds, so the seek bar max is on
		     // the same scale as getCurrentPosition. It is then cut to whole seconds.
		     excise.mediaPosition=excise.player.getDuration();
		     if (excise.seekBar!=null)
		    	 excise.seekBar.setMax(excise.mediaPosition);
		     
		     excise.mediaPosition=excise.mediaPosition/1000;
 		    // Example: 3725000 ms gives 3725 s, m=62, h=1, s=5, then m=2, shown as 01:02:05.
 		    // 185000 ms gives 03:05, since h is 0.
 		    int m=excise.mediaPosition/60;
 		    int h=m/60;
 		    int s=excise.mediaPosition%60;
 		    m=m%60;
                   
            TextView timeText=((TextView)excise.findViewById(R.id.audio_time));
            if (timeText!=null)
            {
            	if (h==0)
	           		timeText.setText(String.format("%02d:%02d", m,s));
	        	else
	        		timeText.setText(String.format("%02d:%02d:%02d", h,m,s));
	        	timeText.setVisibility(View.VISIBLE);
            }         
		}
	}
