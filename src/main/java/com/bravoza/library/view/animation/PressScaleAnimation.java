/*
 * Shared press effect: on DOWN the view scales to 95% over 100 ms, and on UP or CANCEL it returns
 * to full size. It never consumes the event.
 */
package com.bravoza.library.view.animation;

import android.view.MotionEvent;
import android.view.View;

/**
 * AnimationButton和AnimationLinearLayout共用的按下效果：按下时略微缩小、松开时还原
 */
final class PressScaleAnimation {

	/**
	 * 按下时的缩放比例
	 */
	private static final float PRESSED_SCALE = 0.95f;

	/**
	 * 缩放动画时长（毫秒）
	 */
	private static final long DURATION = 100;

	private PressScaleAnimation() {
	}

	/**
	 * 按触摸事件缩小或还原view，事件本身由view照常处理
	 */
	static void onTouchEvent(View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (view.isEnabled() && view.isClickable()) {
				view.animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE).setDuration(DURATION);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Runs whether or not the view is enabled, so a view disabled mid-press still returns
			// to full size.
			view.animate().scaleX(1f).scaleY(1f).setDuration(DURATION);
			break;
		}
	}
}
