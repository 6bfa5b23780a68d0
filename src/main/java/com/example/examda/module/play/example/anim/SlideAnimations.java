/*
 * Builds one-second horizontal slide animations that move a view by its parent's full width,
 * either in from the right edge or out toward it.
 */
package com.example.examda.module.play.example.anim;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * 滑动动画
 * 
 */
public class SlideAnimations {

	// 从右侧弹出
	public static Animation slideInFromRight() {
		// X runs from one parent width to zero, so the view starts just past the right edge and
		// ends in place; Y stays fixed.
		Animation slideInRight = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 1.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		slideInRight.setDuration(1000L);
		// Only the slide-in sets a linear interpolator; the slide-out keeps Animation's default.
		slideInRight.setInterpolator(new LinearInterpolator());
		return slideInRight;
	}

	// 向右侧收起
	public static Animation slideOutToRight() {
		// The reverse of the slide-in: X runs from zero to one parent width.
		Animation slideOutRight = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 1.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		slideOutRight.setDuration(1000L);
		return slideOutRight;
	}

}
