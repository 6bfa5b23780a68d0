/*
 * Draws a circular progress indicator: a full ring in the background color, then an arc in the
 * progress color that starts at the top and sweeps progress * 360 / maxProgress degrees. Style 0
 * draws the arc as a stroke, and style 1 draws it as a filled wedge.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.example.examda.R;

public class RoundProgressBar extends View {
	private int progressColor;
	private int backgroundColor;
	private float strokeWidth;// 圆环的宽度
	private int progress;
	private int maxProgress = 100;// 圆环最大的进度
	private Paint paint = new Paint();
	private int drawStyle = 0;

	public RoundProgressBar(Context context) {
		this(context, null);
	}

	public RoundProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Attributes are read by index 0, 1, 2, 4 and 5, so their order in the styleable must
		// match; the defaults are red, green, 5, 100 and 0.
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.RoundProgressBar);
		backgroundColor = typedArray.getColor(0, Color.RED);// 圆环的颜色
		progressColor = typedArray.getColor(1, Color.GREEN);// 进度条颜色
		strokeWidth = typedArray.getDimension(2, 5);// 圆环的宽度
		maxProgress = typedArray.getInteger(4, 100);// 最大进度
		drawStyle = typedArray.getInt(5, 0);
		typedArray.recycle();
	}

	public synchronized int getProgress() {
		return progress;
	}

	/**
	 * Negative values throw, values above maxProgress are clamped, and postInvalidate lets this be
	 * called off the UI thread.
	 */
	public synchronized void setProgress(int progress) {
		if (progress < 0) {
			throw new IllegalArgumentException("progress not less than 0");
		}
		if (progress > maxProgress) {
			progress = maxProgress;
		}
		if (progress <= maxProgress) {
			this.progress = progress;
			postInvalidate();
		}
	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		/**
		 * 画最外层的大圆环
		 */
		int center = getWidth() / 2;// 获取到圆心的x,y坐标
		// Half the width serves as both x and y of the centre, and pulling the radius in by half
		// the stroke keeps the ring inside the view.
		int radius = (int) (center - strokeWidth / 2);
		paint.setColor(backgroundColor);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		paint.setAntiAlias(true); // 期置抗锯齿
		canvas.drawCircle(center, center, radius, paint); // 画出圆环

		/**
		 * 画进度百分比
		 */
		Log.e("log", center + "");
		paint.setStrokeWidth(strokeWidth);
		paint.setColor(progressColor);
		// 用于定义的圆弧的形状和大小的界限
		RectF oval = new RectF(center - radius, center - radius, center
				+ radius, center + radius);
		switch (drawStyle) {
		case 0:
			paint.setStyle(Paint.Style.STROKE);
			// The sweep uses integer maths, so 25 of 100 sweeps 90 degrees; a maxProgress of 0
			// throws on the division.
			canvas.drawArc(oval, 270, progress * 360 / maxProgress, false,
					paint);
			break;
		case 1:
			paint.setStyle(Paint.Style.FILL_AND_STROKE);
			// In the filled style, a zero wedge is skipped.
			if (progress != 0) {
				canvas.drawArc(oval, 270, progress * 360 / maxProgress, true,
						paint);
			}
			break;
		}

	}

}
