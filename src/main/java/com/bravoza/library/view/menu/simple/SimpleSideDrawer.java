/*
 * A right-side drawer built by re-parenting the activity's content. The constructor removes the
 * decor view's first child, places it above a hidden, right-aligned drawer container 80% of the
 * screen wide, and adds itself to the decor in its place. Opening shows the drawer and slides the
 * content left by the drawer's width. Closing slides the content back and hides the drawer when
 * the animation ends.
 */
package com.bravoza.library.view.menu.simple;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 右侧抽屉：把Activity的内容放在上层，抽屉放在下层右侧；打开时内容左移露出抽屉。
 * 在 setContentView 之后创建。
 */
public class SimpleSideDrawer extends FrameLayout {

	/**
	 * 抽屉宽度占屏幕宽度的比例
	 */
	private static final float DRAWER_RATIO = 0.8f;

	/**
	 * 滑动动画时长（毫秒）
	 */
	private static final long DURATION = 250;

	/**
	 * 上层：Activity原来的内容
	 */
	private final View aboveView;

	/**
	 * 下层：右侧抽屉的容器
	 */
	private final FrameLayout rightBehindView;

	private boolean rightOpen;

	public SimpleSideDrawer(Activity activity) {
		super(activity);
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		// Whatever is the decor's first child at this moment becomes the content layer.
		aboveView = decor.getChildAt(0);
		decor.removeView(aboveView);

		rightBehindView = new FrameLayout(activity);
		rightBehindView.setVisibility(View.INVISIBLE);
		int drawerWidth = (int) (activity.getResources().getDisplayMetrics().widthPixels * DRAWER_RATIO);
		LayoutParams behindParams = new LayoutParams(drawerWidth, LayoutParams.MATCH_PARENT);
		behindParams.gravity = Gravity.RIGHT;
		addView(rightBehindView, behindParams);
		// Added after the drawer so the content draws above it and hides it while closed.
		addView(aboveView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/**
	 * 设置右侧抽屉的内容
	 * 
	 * @param layoutId
	 *            布局资源
	 * @return 抽屉的内容View
	 */
	public View setRightBehindContentView(int layoutId) {
		rightBehindView.removeAllViews();
		// Inflated against the container so its layout params are generated, then attached by hand
		// once the old content is removed.
		View content = LayoutInflater.from(getContext()).inflate(layoutId, rightBehindView, false);
		rightBehindView.addView(content);
		return content;
	}

	/**
	 * 打开或关闭右侧抽屉
	 */
	public void toggleRightDrawer() {
		if (rightOpen) {
			closeRightSide();
		} else {
			openRightSide();
		}
	}

	/**
	 * 打开右侧抽屉
	 */
	private void openRightSide() {
		rightOpen = true;
		rightBehindView.setVisibility(View.VISIBLE);
		aboveView.animate().translationX(-rightBehindView.getLayoutParams().width).setDuration(DURATION);
	}

	/**
	 * 关闭右侧抽屉
	 */
	public void closeRightSide() {
		rightOpen = false;
		aboveView.animate().translationX(0).setDuration(DURATION).withEndAction(new Runnable() {
			@Override
			public void run() {
				// The drawer may have been reopened before this close animation ended; hiding it
				// then would leave an open, blank drawer.
				if (!rightOpen) {
					rightBehindView.setVisibility(View.INVISIBLE);
				}
			}
		});
	}
}
