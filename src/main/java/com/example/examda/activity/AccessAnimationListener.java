/*
 * When the activity's animation ends, the activity's network task is started with request code 1
 * and the activity's handler; animation start and repeat events are ignored.
 */
package com.example.examda.activity;

import android.view.animation.Animation;

class AccessAnimationListener implements Animation.AnimationListener {
	final E01_AccessActivity activity;
	
	AccessAnimationListener(E01_AccessActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		activity.networkTask.startPolling(1, activity.handler);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}
}
