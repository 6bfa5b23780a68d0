/*
 * Runs a ten-step resize in doInBackground. Each step computes a new frame from the start bounds
 * given to setBounds and posts it to the image view through a FrameUpdater, sleeping 10 ms between
 * posts, so the whole change takes about 100 ms.
 */
package com.example.examda.view.owmDefile;

import android.os.AsyncTask;

/**
 * Brings a ZdpImageView back to the base width after a pinch left it smaller: the frame grows
 * around its centre, keeping its proportions, in small steps applied on the UI thread.
 */
class ZoomAnimTask extends AsyncTask<Void, Void, Void> {
	private static final int STEPS = 10;
	final ZdpImageView imageView;
	private final int baseWidth;
	private final int width;
	private final int height;
	/**
	 * The current frame. setBounds must run before execute, or the animation starts from 0,0,0,0.
	 */
	private int left;
	private int top;
	private int right;
	private int bottom;

	ZoomAnimTask(ZdpImageView imageView, int baseWidth, int width, int height) {
		this.imageView = imageView;
		this.baseWidth = baseWidth;
		this.width = width;
		this.height = height;
	}

	/**
	 * 动画起点：当前边界
	 */
	void setBounds(int left, int top, int right, int bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	@Override
	protected Void doInBackground(Void... params) {
		// Each step widens every side by about 1/(2*STEPS) of the missing width; the height follows the
		// width/height ratio. For width 200 to base 400 and height 100, a step adds 10 px left and
		// right and 5 px top and bottom.
		int gapX = baseWidth - width;
		// A zero width gives no vertical growth instead of dividing by zero. A width above
		// baseWidth makes both gaps negative, and the frame shrinks.
		int gapY = width == 0 ? 0 : gapX * height / width;
		int startLeft = left, startTop = top, startRight = right, startBottom = bottom;
		for (int i = 0; i < STEPS; i++) {
			// Each step's offset is computed from the start bounds rather than added up, so
			// rounding does not accumulate and the tenth step reaches the full gap.
			int dx = gapX * (i + 1) / STEPS;
			int dy = gapY * (i + 1) / STEPS;
			left = startLeft - dx / 2;
			// dx - dx / 2 gives the right side the odd pixel. For dx 5, the left side moves 2 and
			// the right side moves 3.
			right = startRight + dx - dx / 2;
			top = startTop - dy / 2;
			bottom = startBottom + dy - dy / 2;
			// A new array for each post, so the UI thread sees this step's values even while the
			// loop goes on changing the fields.
			imageView.post(new FrameUpdater(this, new Integer[] { left, top, right, bottom }));
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				// An interrupt ends the animation at the last frame already posted.
				return null;
			}
		}
		return null;
	}
}
