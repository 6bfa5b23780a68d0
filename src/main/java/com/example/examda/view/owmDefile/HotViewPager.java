/*
 * A ViewPager that shares touches with its parent and reports taps. Every event records its
 * position in movePoint, and DOWN also records downPoint. MOVE compares the two points to decide
 * whether the parent may intercept. An UP at exactly the DOWN position calls onTap, which notifies
 * the listener when one is set.
 */
package com.example.examda.view.owmDefile;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HotViewPager extends ViewPager 
{
	//添加的成分主要是为了区分，是否关闭父控件的事件分发
	PointF downPoint = new PointF();
	PointF movePoint = new PointF();

	/**
	 * Package-private with no setter, so only classes in this package can assign it. While it is
	 * null, taps do nothing.
	 */
	TapListener listener;
	public HotViewPager(Context context) 
	{
		super(context);
	}
	public HotViewPager(Context context, AttributeSet attr)
	{
		super(context, attr);
	}

	public void onTap() 
	{
		if (listener != null)
			listener.onSingleTap();
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) 
	{
		// Stays true for a tap, so that UP is reported as handled even though the pager never
		// receives it.
		boolean flag = true;
		movePoint.x = event.getX();
		movePoint.y = event.getY();

		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			downPoint.x = event.getX();
			downPoint.y = event.getY();
		}
		if (event.getAction() == MotionEvent.ACTION_MOVE)
		{
			// A mostly vertical move lets the parent intercept and scroll. A horizontal or
			// diagonal one keeps the parent out so the pager can swipe.
			if (Math.abs(movePoint.x - downPoint.x) < Math.abs(movePoint.y - downPoint.y))
			{
				// For example, DOWN at (100,100) and MOVE to (110,140) gives 10 < 40, so the
				// parent may take the gesture for vertical scrolling.
				getParent().requestDisallowInterceptTouchEvent(false);
			}
			else
			{
				getParent().requestDisallowInterceptTouchEvent(true);
			}
		}
		// An UP at exactly the DOWN coordinates counts as a tap and is not passed to the pager.
		// Any movement at all falls through to normal paging.
		if (event.getAction() == MotionEvent.ACTION_UP && downPoint.x == movePoint.x && downPoint.y == movePoint.y)
		{
			onTap();
		}
		else
		{
			// Every event except a tap UP reaches ViewPager, so its own tracking of the gesture
			// stays complete.
			flag = super.onTouchEvent(event);
		}
		return flag;
	}
}
