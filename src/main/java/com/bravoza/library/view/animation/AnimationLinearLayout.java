/*
 * A LinearLayout used as a clickable row that shrinks slightly while pressed and restores on
 * release, using the same press-scale helper as the button.
 */
package com.bravoza.library.view.animation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * 按下时略微缩小、松开时还原的LinearLayout（用作可点击的条目）
 */
public class AnimationLinearLayout extends LinearLayout {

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
		// The helper only shrinks an enabled, clickable view, so the row must be clickable for the
		// effect to show.
		PressScaleAnimation.onTouchEvent(this, event);
		return super.onTouchEvent(event);
	}
}
