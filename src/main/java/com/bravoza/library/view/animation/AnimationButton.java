/*
 * A Button that shrinks slightly while pressed and scales back on release, by passing each touch
 * to the shared press-scale helper.
 */
package com.bravoza.library.view.animation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

/**
 * 按下时略微缩小、松开时还原的按钮
 */
public class AnimationButton extends Button {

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
		// The animation starts first, and the event still reaches Button, so click handling and
		// pressed states are unchanged.
		PressScaleAnimation.onTouchEvent(this, event);
		return super.onTouchEvent(event);
	}
}
