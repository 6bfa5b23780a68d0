package com.bravoza.library.view.animation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * 按下时略微缩小、松开时还原的LinearLayout（用作可点击的条目）
 */
public class AnimationLinearLayout extends LinearLayout {

	/**
	 * 按下时的缩放比例
	 */
	private static final float PRESSED_SCALE = 0.95f;

	/**
	 * 缩放动画时长（毫秒）
	 */
	private static final long DURATION = 100;

	public AnimationLinearLayout(Context context) {
		super(context);
	}

	public AnimationLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AnimationLinearLayout(Context context, AttributeSet attrs, int defStyle) {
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
