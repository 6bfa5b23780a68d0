/*
 * A custom View draws the barcode-scanning overlay around the frame that CameraConfig supplies.
 * Each onDraw darkens everything outside the frame. It then draws either the result bitmap or the
 * frame's border, its corner marks, a blinking scan line that moves down, and any candidate result
 * points. The blink index, the line position and the two point sets carry over from one draw to
 * the next. Without a result, it reschedules a redraw of only the frame area after 100 ms, which
 * drives the animation; if no frame is available yet, it draws nothing.
 */
package com.bravoza.library.code;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.google.zxing.ResultPoint;

import java.util.Collection;
import java.util.HashSet;

/**
 * 用于扫描条码时修改自动对焦框的外观
 */
public final class ViewfinderView extends View {

	/**
	 * 用于描绘扫描条形码一闪一闪的横线
	 */
	private static final int[] SCANNER_ALPHA = { 128, 64, 128, 192, 255, 192, 128, 64 };

	/**
	 * 绘制工具
	 */
	private final Paint paint;

	/**
	 * 扫描结果图片
	 */
	private Bitmap resultBitmap;

	
	/**
	 * 扫描模式的遮罩层的默认颜色
	 */
	private final int maskColor;

	/**
	 * 扫描结果显示时的遮罩层的颜色
	 */
	private final int resultMaskColor;

	/**
	 * Candidate points are drawn in this colour: at full alpha with radius 6 in the draw that
	 * receives them, and at alpha 127 with radius 3 in the next draw.
	 */
	private final int resultPointColor;

	/**
	 * 取景器的边角和扫描线颜色
	 */
	private final int frameColor;

	/**
	 * 用于闪烁扫描线
	 */
	private int scannerAlphaIndex;
	/**
	 * The scan line's top y in pixels. It starts at 0, so the first draw snaps it to frame.top.
	 */
	private int scannerLineY;

	/**
	 * 可能的结果点，用于实时更新并创建一个固定的被发现的点列表
	 */
	private Collection possibleResultPoints;

	/**
	 * 上一次绘制的可能结果点
	 */
	private Collection previousPossibleResultPoints;

	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Initialize these once for performance rather than calling them every time in onDraw().
		paint = new Paint();
		paint.setAntiAlias(true);

		maskColor = Color.parseColor("#60000000");
		resultMaskColor = Color.parseColor("#b0000000");
		frameColor = Color.parseColor("#00ff00");
		resultPointColor = Color.parseColor("#c0ffff00");;

		scannerAlphaIndex = 0;
		scannerLineY = 0;

		// The set starts empty, so the first draw finds no points and sets the previous set to
		// null.
		possibleResultPoints = new HashSet(5);
	}

	@Override
	public void onDraw(Canvas canvas) {
		// 获取取景框
		final Rect frame = CameraConfig.getInstance().getFramingRect();
		if (frame == null) {
			return;
		}

		// 获取屏幕宽高
		final int width = canvas.getWidth();
		final int height = canvas.getHeight();

		// 绘制取景框外的遮罩，根据是否扫描到结果，使用遮罩的颜色不同（暗、亮模式）
		paint.setColor((null != resultBitmap) ? resultMaskColor : maskColor);
		// Four strips tile the area outside the frame: top, left, right and bottom. The +1 offsets
		// leave column frame.right and row frame.bottom unmasked together with the frame.
		canvas.drawRect(0, 0, width, frame.top, paint);
		canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
		canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
		canvas.drawRect(0, frame.bottom + 1, width, height, paint);

		// 扫描到结果
		if (null != resultBitmap) {
			// Draw the opaque result bitmap over the scanning rectangle
			paint.setAlpha(255);
			// The paint's alpha is reset to 255 so the bitmap is drawn opaque, with its corner at
			// the frame's top-left.
			canvas.drawBitmap(resultBitmap, frame.left, frame.top, paint);
		}
		// 没有扫描到结果，则绘制取景框的边线、四角和上下移动的扫描线
		else {
			// Sizes are converted from dp to px on each draw: 3 for corner thickness, 1 for the
			// border, 4 for the line step and height, and 15 for corner arm length. At density 2
			// these become 6, 2, 8 and 30 px.
			int frameBorderSize = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
					getResources().getDisplayMetrics()));
			int frameSize = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
					getResources().getDisplayMetrics()));
			int nPoints = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
					getResources().getDisplayMetrics()));
			int frameLength = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
					getResources().getDisplayMetrics()));
			int frameBorderColor = Color.parseColor("#d8d8d8");
			paint.setColor(frameBorderColor);
			paint.setAlpha(250);
			// A thin grey border is drawn along all four inside edges of the frame.
			canvas.drawRect(frame.left, frame.top, frame.right, frame.top + frameSize, paint);
			canvas.drawRect(frame.left, frame.bottom - frameSize, frame.right, frame.bottom, paint);
			canvas.drawRect(frame.left, frame.top, frame.left + frameSize, frame.bottom, paint);
			canvas.drawRect(frame.right - frameSize, frame.top, frame.right, frame.bottom, paint);

			paint.setColor(frameColor);
			paint.setAlpha(250);
			// These eight rectangles form four L-shaped corners. Each corner has one horizontal
			// and one vertical arm, up to frameLength long and frameBorderSize thick, drawn over
			// the grey border.
			canvas.drawRect(frame.left, frame.top, frame.left + frameLength, frame.top + frameBorderSize, paint);
			canvas.drawRect(frame.left, frame.top + frameBorderSize, frame.left + frameBorderSize, frame.top
					+ frameLength, paint);
			canvas.drawRect(frame.right - frameBorderSize, frame.top + frameBorderSize, frame.right, frame.top
					+ frameLength, paint);
			canvas.drawRect(frame.left, frame.bottom - frameBorderSize, frame.left + frameLength, frame.bottom,
					paint);
			canvas.drawRect(frame.right - frameLength, frame.top, frame.right, frame.top + frameBorderSize, paint);
			canvas.drawRect(frame.left, frame.bottom - frameLength, frame.left + frameBorderSize, frame.bottom
					- frameBorderSize, paint);
			canvas.drawRect(frame.right - frameBorderSize, frame.bottom - frameLength, frame.right, frame.bottom
					- frameBorderSize, paint);
			canvas.drawRect(frame.right - frameLength, frame.bottom - frameBorderSize, frame.right, frame.bottom,
					paint);

			// 绘制闪烁并上下移动的扫描线
			paint.setAlpha(SCANNER_ALPHA[scannerAlphaIndex]);
			// The alpha steps through the 8 table values, and the index wraps from 7 back to 0 to
			// make the line blink.
			scannerAlphaIndex = (scannerAlphaIndex + 1) % SCANNER_ALPHA.length;
			scannerLineY += nPoints;
			// Example: with top 100, bottom 500 and step 8, the line moves 100, 108 and so on up
			// to 488. At 496, 496 + 8 exceeds 500, so it jumps back to 100. A frame that has moved
			// up also triggers the reset.
			if (scannerLineY < frame.top || (scannerLineY + nPoints > frame.bottom)) {
				scannerLineY = frame.top;
			}
			// The line is an oval nPoints tall, inset by nPoints from each side of the frame.
			canvas.drawOval(new RectF(frame.left + nPoints, scannerLineY, frame.right - nPoints, scannerLineY
					+ nPoints), paint);

			// 绘制本次和上一次的可能结果点
			Collection<ResultPoint> currentPossible = possibleResultPoints;
			Collection<ResultPoint> currentLast = previousPossibleResultPoints;
			if (currentPossible.isEmpty()) {
				previousPossibleResultPoints = null;
			} else {
				possibleResultPoints = new HashSet(5);
				previousPossibleResultPoints = currentPossible;
				paint.setAlpha(255);
				paint.setColor(resultPointColor);
				for (ResultPoint point : currentPossible) {
					canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), 6.0f, paint);
				}
			}
			// The previous draw's points are drawn smaller and at half alpha.
			if (currentLast != null) {
				paint.setAlpha(127);
				paint.setColor(resultPointColor);
				for (ResultPoint point : currentLast) {
					canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), 3.0f, paint);
				}
			}

			// 只重绘取景框区域
			this.postInvalidateDelayed(100, frame.left, frame.top, frame.right, frame.bottom);
		}
	}
}
