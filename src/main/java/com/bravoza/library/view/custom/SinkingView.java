/*
 * A circular water-level gauge: a translucent fill rises inside a circle to a target fraction,
 * with a sine wave on its surface, a number in the centre and an optional caption below.
 * setPercentThread stores the target and posts a Runnable. Every 30 ms that Runnable moves the
 * drawn level by 0.02 and shifts the wave, and it reposts until the level equals the target.
 * onDraw reads this shared state, and detaching cancels the loop.
 */
package com.bravoza.library.view.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形的“水位”进度图：水面从底部涨到给定的比例，水面有波浪；中间显示数值，下方显示说明文字
 */
public class SinkingView extends View {

	/**
	 * 每帧的间隔（毫秒）
	 */
	private static final long FRAME_DELAY = 30;

	/**
	 * 每帧水位上涨的比例
	 */
	private static final float STEP = 0.02f;

	/**
	 * 给定的比例（显示的数值）
	 */
	private float value;

	/**
	 * 水位的目标比例（0～1）
	 */
	private float percent;

	/**
	 * 当前绘制的比例
	 */
	private float currentPercent;

	/**
	 * 波浪的相位
	 */
	private float wavePhase;

	/**
	 * 是否以百分比显示数值（否则显示 比例×100 的分数）
	 */
	private boolean percentage = true;

	/**
	 * 中间数值的文字大小（像素）
	 */
	private int textSizeRound = 40;

	/**
	 * 下方的说明文字
	 */
	private String bottomText;

	/**
	 * 背景图
	 */
	private Bitmap backgroundBitmap;

	private final Paint waterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private final Path wavePath = new Path();

	/**
	 * The wave only moves while the level changes; once the level reaches the target no frame is
	 * posted and the wave stops.
	 */
	private final Runnable animator = new Runnable() {
		@Override
		public void run() {
			wavePhase += 0.3f;
			if (currentPercent < percent) {
				// The clamp lands the level exactly on the target, which ends the loop. Example:
				// going from 0.5 to 0.55 takes three frames: 0.52, 0.54, 0.55.
				currentPercent = Math.min(percent, currentPercent + STEP);
			} else if (currentPercent > percent) {
				currentPercent = Math.max(percent, currentPercent - STEP);
			}
			invalidate();
			if (currentPercent != percent) {
				postDelayed(this, FRAME_DELAY);
			}
		}
	};

	public SinkingView(Context context) {
		super(context);
		init();
	}

	public SinkingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		waterPaint.setColor(Color.parseColor("#8033b5e5"));
		textPaint.setColor(Color.WHITE);
		textPaint.setTextAlign(Paint.Align.CENTER);
	}

	/**
	 * 设置比例（1为满），水面从当前高度逐帧涨落到该比例
	 */
	public void setPercentThread(float percent) {
		// The raw value feeds the label while the water level is clamped to 0 through 1, so 1.2
		// shows 120% with a full circle.
		this.value = percent;
		this.percent = Math.max(0f, Math.min(1f, percent));
		// Removing first keeps a single loop running when this is called repeatedly.
		removeCallbacks(animator);
		post(animator);
	}

	/**
	 * 数值是否以百分比显示
	 */
	public void setPercentage(boolean percentage) {
		this.percentage = percentage;
		invalidate();
	}

	/**
	 * 中间数值的文字大小（像素）
	 */
	public void setTextSizeRound(int size) {
		this.textSizeRound = size;
		invalidate();
	}

	/**
	 * 下方的说明文字
	 */
	public void setBottomText(String text) {
		this.bottomText = text;
		invalidate();
	}

	/**
	 * 背景图（drawable资源）
	 */
	public void setBackgroundBitmap(int resId) {
		backgroundBitmap = BitmapFactory.decodeResource(getResources(), resId);
		invalidate();
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(animator);
		super.onDetachedFromWindow();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int width = getWidth();
		int height = getHeight();
		float radius = Math.min(width, height) / 2f;
		float cx = width / 2f;
		float cy = height / 2f;

		if (backgroundBitmap != null) {
			canvas.drawBitmap(backgroundBitmap, null, new Rect(0, 0, width, height), bitmapPaint);
		}

		// 水面：圆内、水位以下的部分，上沿为正弦波
		canvas.save();
		Path circle = new Path();
		circle.addCircle(cx, cy, radius, Path.Direction.CW);
		canvas.clipPath(circle);
		// Measured up from the circle's bottom. Example: at 0.25 with radius 100 the surface sits
		// 50 px above the bottom edge.
		float waterTop = cy + radius - 2 * radius * currentPercent;
		float amplitude = radius / 20f;
		wavePath.reset();
		wavePath.moveTo(cx - radius, cy + radius);
		// Samples every 4 px across the diameter. The phase advances 2π over the diameter, so one
		// full wave is visible, and the clip keeps the fill inside the circle.
		for (float x = cx - radius; x <= cx + radius; x += 4) {
			wavePath.lineTo(x, waterTop + amplitude * (float) Math.sin(wavePhase + x / radius * Math.PI));
		}
		wavePath.lineTo(cx + radius, cy + radius);
		wavePath.close();
		canvas.drawPath(wavePath, waterPaint);
		canvas.restore();

		// 中间的数值
		int number = Math.round(value * 100);
		textPaint.setTextSize(textSizeRound);
		// Dropping the baseline by a third of the text size roughly centres the digits vertically.
		canvas.drawText(percentage ? number + "%" : String.valueOf(number), cx, cy + textSizeRound / 3f, textPaint);

		// 下方的说明
		if (bottomText != null) {
			textPaint.setTextSize(textSizeRound / 3f);
			canvas.drawText(bottomText, cx, cy + radius * 0.6f, textPaint);
		}
	}
}
