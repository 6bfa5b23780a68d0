/*
 * Error listener for the exercise audio player that reports every error as unhandled. Under
 * MediaPlayer's contract, returning false makes the player call its completion listener next.
 */
package com.example.examda.module.quesBank.activity;

import android.media.MediaPlayer;

class AudioErrorListener2 implements MediaPlayer.OnErrorListener
{
	final Q18_DoExcise excise;
	
	  AudioErrorListener2(Q18_DoExcise paramQ18_DoExcise)
	  {
	    this.excise = paramQ18_DoExcise;
	  }
	
	  public boolean onError(MediaPlayer mediaPlayer, int paramInt1, int paramInt2)
	  {
	    return false;
	  }
}
