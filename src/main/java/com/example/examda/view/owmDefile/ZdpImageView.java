/*
 * Image view that follows one-finger drags and two-finger pinches by laying out its own frame
 * again. onTouchEvent sends a first finger to startDrag, a second to startZoom, moves to
 * dragImage, and a second finger lifting to animateBack when a shrink left the view inside its
 * first bounds. The first layout pass stores the base box, and the bitmap sets the width range.
 * Edge flags set by scaleImage decide on which axes dragImage may move the view.
 */
package com.example.examda.view.owmDefile;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

// ImageView that can be dragged and pinch-zoomed
public class ZdpImageView extends ImageView 
{
	/**
	 * Finger offset from the view's corner at touch down, subtracted in dragImage to place the
	 * corner under the finger.
	 */
	private int touchOffsetX;
	private int touchOffsetY;
	private int lastX;
	private int lastY;
	/**
	 * Bounds computed by the latest scaleImage step.
	 */
	private int frameTop;
	private int frameBottom;
	private int frameRight;
	private int frameLeft;
	private float startDistance;
	private float currentDistance;
	private float scale;
	private int bitmapWidth;
	/**
	 * Width limits from setImageBitmap, three times and half the bitmap width; both are zero until
	 * a bitmap is set, so no zoom step runs before then.
	 */
	private int maxWidth;
	private int minWidth;
	/**
	 * Size from the first layout; the enlarged view must cover this box on an axis to count as at
	 * an edge there.
	 */
	private int baseHeight;
	private int baseWidth;
	Activity activity;
	/**
	 * -1 marks that onLayout has not yet captured the first bounds.
	 */
	int initTop = -1;
	int initBottom = -1;
	int initRight = -1;
	int initLeft = -1;
	private TouchMode touchMode = TouchMode.NONE;
	private ZoomAnimTask zoomTask;
	/**
	 * True while the view covers the base box on that axis; dragImage moves the view only along an
	 * axis whose flag is set.
	 */
	private boolean atVerticalEdge = false;
	private boolean atHorizontalEdge = false;
	/**
	 * Set when a shrink leaves the view inside the base box on both axes; the next pointer-up
	 * animates it back.
	 */
	private boolean needsReset = false;
	
	public ZdpImageView(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
	}
	public ZdpImageView(Context context) 
	{
		super(context);
	}
	private void layoutAt(int l, int t, int r, int b)
	{
		layout(l, t, r, b);
	}
	public void animateBack() 
	{
		zoomTask = new ZoomAnimTask(this, baseWidth, getWidth(), getHeight());
		zoomTask.setBounds(getLeft(), getTop(), getRight(), getBottom());
		zoomTask.execute();
		needsReset = false;
	}
	void scaleImage(float scale) 
	{
		// Each side moves by a quarter of the ratio change: width 400 at scale 1.2 gives zoomLeft
		// 20, so the width grows by 40.
		int zoomLeft = (int) (getWidth() * Math.abs((1 - scale)) / 4);
		int zoomTop = (int) (getHeight() * Math.abs((1 - scale)) / 4);

		// The check runs before growing, so one step can push the width past maxWidth.
		if (scale > 1 && getWidth() <= maxWidth) 
		{
			frameLeft = getLeft() - zoomLeft;
			frameTop = getTop() - zoomTop;
			frameRight = getRight() + zoomLeft;
			frameBottom = getBottom() + zoomTop;

			setFrame(frameLeft, frameTop, frameRight, frameBottom);

			// The axis flag is set only when the enlarged frame covers the whole base box on that
			// axis.
			if (frameTop <= 0 && frameBottom >= baseHeight)
			{
				atVerticalEdge = true;
			}
			else 
			{
				atVerticalEdge = false;
			}
			if (frameLeft <= 0 && frameRight >= baseWidth) 
			{
				atHorizontalEdge = true;
			}
			
			else 
			{
				atHorizontalEdge = false;
			}
		}
		else if (scale < 1 && getWidth() >= minWidth) 
		{
			frameLeft = getLeft() + zoomLeft;
			frameTop = getTop() + zoomTop;
			frameRight = getRight() - zoomLeft;
			frameBottom = getBottom() - zoomTop;

			// While covering, a top edge that would move inside is pinned at 0 and the bottom
			// takes the whole shrink; if that uncovers the base bottom, both are clamped and
			// coverage ends.
			if (atVerticalEdge && frameTop > 0)
			{
				frameTop = 0;
				frameBottom = getBottom() - 2 * zoomTop;

				if (frameBottom < baseHeight) 
				{
					frameBottom = baseHeight;
					atVerticalEdge = false;
				}
			}
			// Mirror case: the bottom is pinned to baseHeight and the top takes the whole shrink.
			if (atVerticalEdge && frameBottom < baseHeight) 
			{
				frameBottom = baseHeight;
				frameTop = getTop() + 2 * zoomTop;

				if (frameTop > 0) 
				{
					frameTop = 0;
					atVerticalEdge = false;
				}
			}
			// Same pinning on the horizontal axis, with the left edge held at 0.
			if (atHorizontalEdge && frameLeft >= 0) 
			{
				frameLeft = 0;
				frameRight = getRight() - 2 * zoomLeft;

				if (frameRight <= baseWidth) 
				{
					frameRight = baseWidth;
					atHorizontalEdge = false;
				}
			}
			if (atHorizontalEdge && frameRight <= baseWidth) 
			{
				frameRight = baseWidth;
				frameLeft = getLeft() + 2 * zoomLeft;

				if (frameLeft >= 0) {
					frameLeft = 0;
					atHorizontalEdge = false;
				}
			}
			// With neither axis covered the view sits inside the base box, so a reset is armed for
			// the next pointer-up.
			if (!atHorizontalEdge && !atVerticalEdge) 
			{
				setFrame(frameLeft, frameTop, frameRight, frameBottom);

				needsReset = true;
			} 
			else 
			{
				setFrame(frameLeft, frameTop, frameRight, frameBottom);
			}
		}
	}
	public void setActivity(Activity activity) 
	{
		this.activity = activity;
	}

	void startDrag(MotionEvent event) 
	{
		touchMode = TouchMode.DRAG;
		lastX = (int) event.getRawX();
		lastY = (int) event.getRawY();
		touchOffsetX = (int) event.getX();
		// The X offset comes from the view-relative x, the Y offset from the raw Y minus the
		// view's top in its parent.
		touchOffsetY = lastY - getTop();
	}

	void startZoom(MotionEvent event)
	{
		// Only the arrival of exactly a second finger starts a pinch.
		if (event.getPointerCount() == 2) 
		{
			touchMode = TouchMode.ZOOM;
			startDistance = spacing(event);
		}
	}	
	void dragImage(MotionEvent event) 
	{
		if (touchMode == TouchMode.DRAG) 
		{
			// lastX and lastY still hold the previous event's position here, so the view trails
			// the finger by one move.
			int left = lastX - touchOffsetX;
			int right = lastX + getWidth() - touchOffsetX;
			int top = lastY - touchOffsetY;
			int bottom = (lastY - touchOffsetY) + getHeight();

			// On a covered axis the edges may not come inside the base box: left stays at most 0
			// and right at least baseWidth; an uncovered axis keeps its position.
			if (atHorizontalEdge) 
			{
				if (left >= 0) 
				{
					left = 0;
					right = getWidth();
				}
				if (right <= baseWidth) 
				{
					right = baseWidth;
					left = baseWidth - getWidth();
				}
			}
			else 
			{
				left = getLeft();
				right = getRight();
			}
			if (atVerticalEdge) 
			{
				if (top >= 0) 
				{
					top = 0;
					bottom = getHeight();
				}
				if (bottom <= baseHeight) 
				{
					bottom = baseHeight;
					top = baseHeight - getHeight();
				}
			} 
			else 
			{
				top = getTop();
				bottom = getBottom();
			}
			if (atHorizontalEdge || atVerticalEdge) 
			{
				layoutAt(left, top, right, bottom);
			}
			lastX = (int) event.getRawX();
			lastY = (int) event.getRawY();
		} 
		else if (touchMode == TouchMode.ZOOM) 
		{
			currentDistance = spacing(event);

			// Changes of 5 pixels or less are ignored; startDistance then advances, so each step
			// scales against the last, for example 100 to 110 gives 1.1.
			if (Math.abs(currentDistance - startDistance) > 5f) 
			{
				scale = currentDistance / startDistance;
				scaleImage(scale);
				startDistance = currentDistance;
			}
		}
	}
	/**
	 * Distance between pointers 0 and 1, so the event must carry at least two pointers.
	 */
	float spacing(MotionEvent event) 
	{
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) 
	{
		super.onLayout(changed, l, t, r, b);
		// Only the first layout is captured; later layouts from drag and zoom leave the base box
		// unchanged.
		if (initTop == -1)
		{
			initTop = t;
			initLeft = l;
			initRight = r;
			initBottom = b;
			baseWidth = r - l;
			baseHeight = b - t;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) 
	{
		// Masking removes the pointer index so second-finger down and up events match POINTER_DOWN
		// and POINTER_UP.
		switch (event.getAction() & MotionEvent.ACTION_MASK) 
		{
			case MotionEvent.ACTION_DOWN:
			{
				startDrag(event);
				break;
			}
			case MotionEvent.ACTION_POINTER_UP:
			{
				// Lifting one of two fingers ends the gesture; moves of the remaining finger do
				// nothing until a new touch down.
				touchMode = TouchMode.NONE;
				if (needsReset)
				{
					animateBack();
				}
				break;
			}
			case MotionEvent.ACTION_UP:
			{
				touchMode = TouchMode.NONE;
				break;
			}
			case MotionEvent.ACTION_POINTER_DOWN:
			{
				startZoom(event);
				break;
			}
			case MotionEvent.ACTION_MOVE:
			{
				dragImage(event);
				break;
			}
		}
		// Every event is consumed so the rest of the gesture keeps arriving here.
		return true;
	}

	@Override
	public void setImageBitmap(Bitmap bm) 
	{
		super.setImageBitmap(bm);
		// A null bitmap throws here; a 200-pixel-wide bitmap gives maxWidth 600 and minWidth 100.
		bitmapWidth = bm.getWidth();
		maxWidth = 3 * bitmapWidth;
		minWidth = bitmapWidth / 2;
	}
}
