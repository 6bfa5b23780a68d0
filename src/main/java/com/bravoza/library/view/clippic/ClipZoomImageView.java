/*
 * The image under the crop frame, moved and scaled only through its own Matrix. fitToFrame makes
 * the drawable just cover the frame, centred, and records that scale as the lower bound. Pinches
 * scale between that bound and four times it, and drags with any number of fingers translate.
 * After each change keepInFrame shifts the image so no gap opens inside the frame.
 */
package com.bravoza.library.view.clippic;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可拖动、双指缩放的图片；图片始终盖满取景框
 */
class ClipZoomImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener {

	/**
	 * 最大放大倍数（相对刚好盖满取景框时）
	 */
	private static final float MAX_ZOOM = 4f;

	private final ClipImageLayout layout;

	private final Matrix matrix = new Matrix();

	private final ScaleGestureDetector scaleDetector;

	/**
	 * 刚好盖满取景框时的缩放
	 */
	private float minScale = 1f;

	private float lastX;

	private float lastY;

	private int lastPointerCount;

	ClipZoomImageView(Context context, ClipImageLayout layout) {
		super(context);
		this.layout = layout;
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, this);
	}

	/**
	 * 缩放图片使其刚好盖满取景框并居中
	 */
	void fitToFrame() {
		Drawable drawable = getDrawable();
		// Returns early until the layout has a size and the drawable has a real size. It runs
		// again from setImageDrawable and from the layout's onSizeChanged.
		if (layout == null || drawable == null || layout.getWidth() == 0 || drawable.getIntrinsicWidth() <= 0
				|| drawable.getIntrinsicHeight() <= 0) {
			return;
		}
		Rect frame = layout.getFrame();
		int dw = drawable.getIntrinsicWidth();
		int dh = drawable.getIntrinsicHeight();
		// The larger ratio makes both sides cover the frame. Example: a 400x200 image and a
		// 300x300 frame give max(0.75, 1.5) = 1.5, so the image becomes 600x300 and overflows
		// sideways.
		minScale = Math.max((float) frame.width() / dw, (float) frame.height() / dh);
		matrix.reset();
		matrix.postScale(minScale, minScale);
		matrix.postTranslate(frame.centerX() - dw * minScale / 2, frame.centerY() - dh * minScale / 2);
		setImageMatrix(matrix);
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		fitToFrame();
	}

	private float getScale() {
		float[] values = new float[9];
		matrix.getValues(values);
		// Scaling here is always uniform, so the x scale stands for both axes.
		return values[Matrix.MSCALE_X];
	}

	/**
	 * 移动图片，使其不露出取景框
	 */
	private void keepInFrame() {
		Drawable drawable = getDrawable();
		if (drawable == null) {
			return;
		}
		RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		matrix.mapRect(rect);
		Rect frame = layout.getFrame();
		float dx = 0;
		float dy = 0;
		// Each axis is pulled back toward the frame edge it has left. The scale never drops below
		// minScale, so the image is at least frame-sized and only one side per axis can show a
		// gap.
		if (rect.left > frame.left) {
			dx = frame.left - rect.left;
		} else if (rect.right < frame.right) {
			dx = frame.right - rect.right;
		}
		if (rect.top > frame.top) {
			dy = frame.top - rect.top;
		} else if (rect.bottom < frame.bottom) {
			dy = frame.bottom - rect.bottom;
		}
		matrix.postTranslate(dx, dy);
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		if (getDrawable() == null) {
			return true;
		}
		float scale = getScale();
		float factor = detector.getScaleFactor();
		// The factor is clamped through the absolute scale. Example: at scale 2 with minScale 1, a
		// factor of 3 targets 6, which is capped at 4, so the factor applied becomes 2.
		float target = Math.max(minScale, Math.min(minScale * MAX_ZOOM, scale * factor));
		factor = target / scale;
		matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
		keepInFrame();
		setImageMatrix(matrix);
		return true;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		// 多指时以各指的中心点计算拖动
		float x = 0;
		float y = 0;
		int pointerCount = event.getPointerCount();
		for (int i = 0; i < pointerCount; i++) {
			x += event.getX(i);
			y += event.getY(i);
		}
		x /= pointerCount;
		y /= pointerCount;
		// When a finger is added or lifted the centroid jumps, so the reference is reset to avoid
		// a sudden move.
		if (pointerCount != lastPointerCount) {
			lastX = x;
			lastY = y;
			lastPointerCount = pointerCount;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			if (getDrawable() != null) {
				matrix.postTranslate(x - lastX, y - lastY);
				keepInFrame();
				setImageMatrix(matrix);
			}
			lastX = x;
			lastY = y;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			lastPointerCount = 0;
			break;
		}
		// Always consumes the event so the rest of the gesture keeps arriving here.
		return true;
	}
}
