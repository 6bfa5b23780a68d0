/*
 * Crop overlay drawn above the image. On every draw it reads the frame rectangle from its layout,
 * darkens the four bands around it with a translucent fill, and outlines the frame with a 2 px
 * white stroke.
 */
package com.bravoza.library.view.clippic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

/**
 * 取景框：框外半透明遮罩，框线为白色
 */
class ClipBorderView extends View {

	private final ClipImageLayout layout;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	ClipBorderView(Context context, ClipImageLayout layout) {
		super(context);
		this.layout = layout;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Rect frame = layout.getFrame();
		int width = getWidth();
		int height = getHeight();
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.parseColor("#aa000000"));
		// The top and bottom bands span the full width, while the side bands cover only the
		// frame's height, so no area is darkened twice.
		canvas.drawRect(0, 0, width, frame.top, paint);
		canvas.drawRect(0, frame.bottom, width, height, paint);
		canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
		canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2);
		paint.setColor(Color.WHITE);
		canvas.drawRect(frame, paint);
	}
}
