/*
 * A cropping container that stacks the zoomable image under the frame overlay, both filling the
 * layout. It computes the frame they share from its size and a height-to-width proportion. A size
 * or proportion change refits the image to cover the frame. clip() renders the image view into a
 * full-size bitmap and cuts out the frame.
 */
package com.bravoza.library.view.clippic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

/**
 * 图片裁剪布局：图片可拖动、缩放，中间的取景框（按给定比例）框住的部分即为裁剪结果
 */
public class ClipImageLayout extends RelativeLayout {

	/**
	 * 取景框左右的留白（dp）
	 */
	private static final int HORIZONTAL_PADDING = 20;

	private final ClipZoomImageView imageView;

	private final ClipBorderView borderView;

	/**
	 * 取景框的高、宽比例
	 */
	private int heightPart = 1;

	private int widthPart = 1;

	public ClipImageLayout(Context context) {
		this(context, null);
	}

	public ClipImageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		imageView = new ClipZoomImageView(context, this);
		borderView = new ClipBorderView(context, this);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		addView(imageView, params);
		addView(borderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/**
	 * 设置要裁剪的图片
	 */
	public void setImageBitmap(Bitmap bitmap) {
		imageView.setImageBitmap(bitmap);
	}

	/**
	 * 设置取景框的比例
	 * 
	 * @param heightPart
	 *            高的份数
	 * @param widthPart
	 *            宽的份数
	 */
	public void setProportion(int heightPart, int widthPart) {
		// Non-positive parts are ignored and the old proportion kept, but the image is still
		// refitted and the border redrawn.
		if (heightPart > 0 && widthPart > 0) {
			this.heightPart = heightPart;
			this.widthPart = widthPart;
		}
		imageView.fitToFrame();
		borderView.invalidate();
	}

	/**
	 * 裁剪
	 * 
	 * @return 取景框中的图片
	 */
	public Bitmap clip() {
		Rect frame = getFrame();
		Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
		// Only the image view is drawn, so the overlay's shading stays out of the result.
		imageView.draw(new Canvas(bitmap));
		return Bitmap.createBitmap(bitmap, frame.left, frame.top, frame.width(), frame.height());
	}

	/**
	 * 取景框：水平留白、垂直居中
	 */
	Rect getFrame() {
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, HORIZONTAL_PADDING,
				getResources().getDisplayMetrics());
		// The width is the layout width minus padding on both sides, and the height follows the
		// proportion. If the height doesn't fit, it is capped and the width recomputed. Example: a
		// 1000x600 layout, 40 px padding and 1:1 give width 920; the height is capped at 600, then
		// the width becomes 600, so the frame is 600x600 at (200,0).
		int width = Math.max(1, getWidth() - 2 * padding);
		int height = Math.max(1, Math.min(getHeight(), width * heightPart / widthPart));
		if (height < width * heightPart / widthPart) {
			width = Math.max(1, height * widthPart / heightPart);
		}
		int left = (getWidth() - width) / 2;
		int top = (getHeight() - height) / 2;
		return new Rect(left, top, left + width, top + height);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		imageView.fitToFrame();
	}
}
