/*
 * A ScrollView with rubber-band edges. Once it is at the top or bottom, further dragging moves its
 * first child through translationY by half the finger distance. Lifting the finger animates that
 * offset back to zero. The ScrollView's own scroll position is never touched by this.
 */
package com.bravoza.library.view.animation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * 有弹性的ScrollView：滑到顶部或底部后继续拖动，内容随手指移动一半的距离，松开后弹回
 */
public class ElasticTwoScrollView extends ScrollView {

	/**
	 * 弹回动画时长（毫秒）
	 */
	private static final long DURATION = 200;

	private float lastY;

	private boolean dragging;

	public ElasticTwoScrollView(Context context) {
		super(context);
	}

	public ElasticTwoScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ElasticTwoScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		View inner = getChildCount() > 0 ? getChildAt(0) : null;
		if (inner == null) {
			return super.onTouchEvent(ev);
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getY();
			dragging = true;
			break;
		case MotionEvent.ACTION_MOVE:
			// If no DOWN was seen since the last UP, this MOVE becomes the reference point, so the
			// delta is 0 instead of a jump.
			if (!dragging) {
				lastY = ev.getY();
				dragging = true;
			}
			float deltaY = ev.getY() - lastY;
			lastY = ev.getY();
			int range = Math.max(0, inner.getHeight() - getHeight());
			boolean atTop = getScrollY() <= 0;
			boolean atBottom = getScrollY() >= range;
			float translation = inner.getTranslationY();
			// Consume the move while pulling outward at an edge, or while an offset remains so
			// that dragging back reduces it. Example: at the top with translation 30 and delta
			// -10, the translation becomes 25.
			if ((atTop && (deltaY > 0 || translation > 0)) || (atBottom && (deltaY < 0 || translation < 0))) {
				inner.setTranslationY(translation + deltaY / 2);
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			if (inner.getTranslationY() != 0) {
				inner.animate().translationY(0).setDuration(DURATION);
			}
			break;
		}
		return super.onTouchEvent(ev);
	}
}
