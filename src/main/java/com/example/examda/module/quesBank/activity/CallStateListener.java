/*
 * Ties the exercise audio to phone call state. Playback pauses when a call rings (state 1) or goes
 * off hook (state 2), and resumes when the phone is idle again (state 0). The event is then passed
 * on to the base listener.
 */
package com.example.examda.module.quesBank.activity;

import android.telephony.PhoneStateListener;

// 电话监听
class CallStateListener extends PhoneStateListener
{
	  final Q18_DoExcise excise;
	  
	  CallStateListener(Q18_DoExcise paramQ18_DoExcise)
	  {
	    this.excise = paramQ18_DoExcise;
	  }  
	  
	  public void onCallStateChanged(int paramInt, String paramString)
	  {
	    switch (paramInt)
	    {
	    case 2: 
	      excise.pauseAudio();
	      break;
	    case 1: 
	      excise.pauseAudio();
	      break;
	    case 0: 
	    	excise.resumeAudio();
	    }
	    super.onCallStateChanged(paramInt, paramString);
	  }
}
