/*
 * A horizontal row whose first child fills the width and whose later children form a menu placed
 * past the right edge. Dragging left raises scrollX to reveal the menu, and scrollX is kept
 * between 0 and the menu width. On release a Scroller settles it fully open or closed, and
 * computeScroll advances that animation frame by frame.
 */
package com.bravoza.library.view.animation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * 可左滑露出右侧菜单的横向布局：第一个子View为内容（占满宽度），其后的子View为菜单。
 * 左滑超过菜单宽度的一半松开后展开，否则收起。
 */
public class SlideView extends LinearLayout {

	/**
	 * 滑动动画时长（毫秒）
	 */
	private static final int DURATION = 200;

	private final Scroller scroller;

	private float lastX;

	public SlideView(Context context) {
		this(context, null);
	}

	public SlideView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		scroller = new Scroller(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// 内容占满宽度，菜单排在右侧屏幕外
		if (getChildCount() > 0) {
			View content = getChildAt(0);
			// The spec size is used, so the content is exactly as wide as the space offered, while
			// menu children keep their own measured widths.
			int width = MeasureSpec.getSize(widthMeasureSpec);
			content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int left = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Children are placed side by side from x=0, so everything after the content starts
			// beyond the right edge and is only seen by scrolling.
			child.layout(left, 0, left + child.getMeasuredWidth(), b - t);
			left += child.getMeasuredWidth();
		}
	}

	/**
	 * 菜单的总宽度
	 */
	private int getMenuWidth() {
		int width = 0;
		for (int i = 1; i < getChildCount(); i++) {
			width += getChildAt(i).getMeasuredWidth();
		}
		return width;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			lastX = ev.getX();
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - lastX) > 10) {
			return true;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastX = ev.getX();
			return true;
		case MotionEvent.ACTION_MOVE:
			// A finger moving left raises scrollX. Example: scrollX 0, lastX 300, x 280 gives 20,
			// which is then clamped to 0 through the menu width.
			int scrollX = (int) (getScrollX() + lastX - ev.getX());
			lastX = ev.getX();
			scrollTo(Math.max(0, Math.min(getMenuWidth(), scrollX)), 0);
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// It must pass half the menu width: with a 200 px menu, 120 settles open at 200, and
			// 100 settles closed at 0.
			int target = getScrollX() > getMenuWidth() / 2 ? getMenuWidth() : 0;
			scroller.startScroll(getScrollX(), 0, target - getScrollX(), 0, DURATION);
			// Invalidating makes the framework call computeScroll, which keeps stepping the
			// Scroller until it finishes.
			invalidate();
			return true;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}
}
