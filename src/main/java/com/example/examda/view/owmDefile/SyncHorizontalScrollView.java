/*
 * setup stores the tab container and both hint images and records the screen width in pixels once.
 * onScrollChanged then compares the container width and the scroll offset with that screen width
 * on every scroll to set the two hints. Nothing is changed until setup has supplied all three
 * views.
 */
package com.example.examda.view.owmDefile;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

/**
 * Horizontal tab strip that shows a left and a right hint image while more tabs lie off screen on
 * that side.
 */
public class SyncHorizontalScrollView extends HorizontalScrollView {
	private View contentView;
	private ImageView leftImage;
	private ImageView rightImage;
	/**
	 * The screen width, not this view's width, so the end test assumes the strip spans the full
	 * screen.
	 */
	private int windowWidth = 0;

	public SyncHorizontalScrollView(Context context) {
		super(context);
	}

	public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 设置滚动内容和左右提示图片。 Either image may be null, and then no hint is shown.
	 *
	 * @param contentView 被滚动的内容（标签容器）
	 * @param leftImage 左侧提示
	 * @param rightImage 右侧提示
	 * @param activity 用于取屏幕宽度
	 */
	public void setup(View contentView, ImageView leftImage, ImageView rightImage,
			Activity activity) {
		this.contentView = contentView;
		this.leftImage = leftImage;
		this.rightImage = rightImage;
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		windowWidth = dm.widthPixels;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// Before setup, or when either image is null, a scroll only does the base class work.
		if (contentView == null || leftImage == null || rightImage == null) {
			return;
		}
		// With everything on screen neither hint shows; at the left end only the right one, at
		// the right end only the left one, otherwise both.
		if (contentView.getWidth() <= windowWidth) {
			leftImage.setVisibility(View.GONE);
			rightImage.setVisibility(View.GONE);
		} else if (l == 0) {
			leftImage.setVisibility(View.GONE);
			rightImage.setVisibility(View.VISIBLE);
		} else if (contentView.getWidth() - l == windowWidth) {
			// Reached only when the offset plus the screen width equals the container width
			// exactly. For 1500 px of content on a 1080 px screen that is l = 420; l = 0 took the
			// branch above, and l = 200 shows both hints.
			leftImage.setVisibility(View.VISIBLE);
			rightImage.setVisibility(View.GONE);
		} else {
			leftImage.setVisibility(View.VISIBLE);
			rightImage.setVisibility(View.VISIBLE);
		}
	}
}
