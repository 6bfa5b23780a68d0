/*
 * Sends the audio seek bar's final value to resultHandler as a what=2 message when the user
 * releases the thumb, so playback seeks once per drag. The start and progress callbacks do
 * nothing.
 */
package com.example.examda.module.quesBank.activity;

import android.os.Message;
import android.widget.SeekBar;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener
{
	 final Q18_DoExcise excise;
	  
	  SeekBarListener(Q18_DoExcise paramQ18_DoExcise)
	  {
	    this.excise = paramQ18_DoExcise;
	  }	
	  
	  public void onStopTrackingTouch(SeekBar paramSeekBar)
	  {
	    Message message = Message.obtain(excise.resultHandler);
	    message.what = 2;
	    message.obj = Integer.valueOf(excise.seekBar.getProgress());
	    message.sendToTarget();
	  }
	
	
	  public void onStartTrackingTouch(SeekBar paramSeekBar)
	  {
	  }
	
	  public void onProgressChanged(SeekBar paramSeekBar, int paramInt, boolean paramBoolean)
	  {
	  }
}
