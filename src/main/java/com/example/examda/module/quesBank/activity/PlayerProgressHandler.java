/*
 * Drives the audio seek bar. what=1 copies the player's position into the bar and schedules the
 * next update; what=2 seeks to the position carried in the message.
 */
package com.example.examda.module.quesBank.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 播放器进度条 Handler
 */
class PlayerProgressHandler extends Handler 
{
	 final  Q18_DoExcise excise;
	   
	   PlayerProgressHandler(Q18_DoExcise excise)
	   {
		   this.excise=excise;
	   }
	   @Override
	   public void handleMessage(Message msg)
	   {
		   if (msg.what==1)
		   {
			   if (excise.player!=null)
			   {
				   excise.mediaDuration=excise.player.getCurrentPosition();
				   excise.seekBar.setProgress(excise.mediaDuration);
				   
				   // Re-posts what=1 to resultHandler one second later, so updates continue every
				   // second until player is null.
				   excise.resultHandler.sendEmptyMessageDelayed(1,1000);
			   }
		   }
		   else if (msg.what==2)
		   {
			   int seekTo=(Integer) msg.obj;
			   if (excise.player==null)
				   return;
			   excise.player.seekTo(seekTo);
			   excise.seekBar.setProgress(excise.player.getCurrentPosition());
			   
			   if (excise.player!=null)
			   {
				   // A player that is not playing is not resumed here. Instead the page is
				   // reloaded at the seek position, with the flag true when rulesList is non-null.
				   if (!excise.player.isPlaying())
				   {
					   boolean flag=true;
					   if (excise.rulesList!=null)
					   {
						   flag=true;
					   }
					   else
						  flag=false;
					   excise.loadPage(seekTo, excise. audioUrl,flag);
				   }
			   }
		   }
	   }
}
