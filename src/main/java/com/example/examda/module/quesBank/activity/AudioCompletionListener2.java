/*
 * Shows a toast with the wireless playback completed string when the exercise screen's media
 * player finishes, using the exercise activity as the toast context.
 */
package com.example.examda.module.quesBank.activity;

import android.media.MediaPlayer;

import com.example.examda.R;
import com.bravoza.library.methods.util.ToastUtil;

class AudioCompletionListener2  implements MediaPlayer.OnCompletionListener
{
	final Q18_DoExcise excise;
	
	AudioCompletionListener2(Q18_DoExcise paramQ18_DoExcise)
	  {
	    this.excise = paramQ18_DoExcise;
	  }
	
	
	public void onCompletion(MediaPlayer mediaPlayer)
	{
		ToastUtil.show(excise.activity, excise.getString(R.string.Wireless_play_completed));
	}
}
