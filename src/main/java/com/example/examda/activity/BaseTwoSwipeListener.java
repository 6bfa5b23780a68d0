/*
 * Detects a long rightward fling on a BaseTwoActivity and performs its back action. If a click
 * listener was passed, it is called with the given button; otherwise onBackPressed runs. Only
 * onFling can return true.
 */
package com.example.examda.activity;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

class BaseTwoSwipeListener implements GestureDetector.OnGestureListener {
	final BaseTwoActivity activity;
	private final View.OnClickListener listener;
	private final ImageButton button;

	BaseTwoSwipeListener(BaseTwoActivity activity, View.OnClickListener listener, ImageButton button) {
		this.activity = activity;
		this.listener = listener;
		this.button = button;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		boolean result = false;
		WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
		// The width is read on every fling, so the limit follows the current display width; for
		// example, 480 pixels gives 480 * 3 / 5 = 288 pixels of required rightward travel.
		int width = windowManager.getDefaultDisplay().getWidth();
		// A mostly horizontal swipe to the right over 3/5 of the screen acts as "back"
		if (Math.abs(e2.getY() - e1.getY()) < 100
				&& e2.getX() - e1.getX() > width * 3 / 5) {
			if (listener != null) {
				listener.onClick(button);
			} else {
				activity.onBackPressed();
			}
			// True tells the gesture detector that the fling was handled.
			result = true;
		}
		return result;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
}
