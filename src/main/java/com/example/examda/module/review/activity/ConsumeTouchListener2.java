/*
 * Listener that consumes every touch event: returning true from onTouch stops the view's own touch
 * handling from running.
 */
package com.example.examda.module.review.activity;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener2 implements View.OnTouchListener
{
	final R04_CourseDetailsActivity activity;
	ConsumeTouchListener2(R04_CourseDetailsActivity activity)
	{
		this.activity=activity;
	}
	
	@Override
	public boolean onTouch(View v,MotionEvent event)
	{
		return true;
	}
}
