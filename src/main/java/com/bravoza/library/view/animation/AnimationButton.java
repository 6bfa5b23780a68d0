package com.bravoza.library.view.animation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

/**
 * 按下时略微缩小、松开时还原的按钮
 */
public class AnimationButton extends Button {

	/**
	 * 按下时的缩放比例
	 */
	private static final float PRESSED_SCALE = 0.95f;

	/**
	 * 缩放动画时长（毫秒）
	 */
	private static final long DURATION = 100;

	public AnimationButton(Context context) {
		super(context);
	}

	public AnimationButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AnimationButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (isEnabled() && isClickable()) {
				animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE).setDuration(DURATION);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			animate().scaleX(1f).scaleY(1f).setDuration(DURATION);
			break;
		}
		return super.onTouchEvent(event);
	}
}
