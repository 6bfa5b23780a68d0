/*
 * Gives the three base screens one set of title-bar and load-state helpers. Each default method
 * forwards to the BaseScreenHelper that screenHelper() returns, and string resource ids are turned
 * into text through getString first. showError is the only method that goes back into the screen:
 * it calls showErrorWithRetry with no handler and retry off, so no retry listener is ever built
 * for it.
 */
package com.example.examda.activity;

import android.view.View;

import com.bravoza.library.methods.networking.MessageHandler;

/**
 * The methods BaseActivity, BaseTwoActivity and BaseThreeActivity share word for word. The three
 * have different superclasses, so these live here as default methods over each screen's own
 * BaseScreenHelper; what needs the screen's fields or its own listener classes stays in the screen.
 */
interface BaseScreen {

	/**
	 * The screen's one BaseScreenHelper.
	 */
	BaseScreenHelper screenHelper();

	/**
	 * Context.getString of the screen.
	 */
	String getString(int resId);

	/**
	 * 显示错误重试 (each screen builds its own retry listener).
	 */
	void showErrorWithRetry(Integer icon, String text, MessageHandler handler, boolean retry);

	/**
	 * 开关侧滑手势 (for pages that scroll sideways themselves).
	 */
	default void setGestureEnabled(boolean enabled) {
		screenHelper().setGestureEnabled(enabled);
	}

	/**
	 * 设置标题状态。
	 *
	 * @param title 标题文字资源
	 * @param backColor 标题栏背景颜色资源
	 * @param titleColor 标题文字颜色资源
	 */
	default void showTextStatus(int title, Integer backColor, Integer titleColor) {
		showTitleText(getString(title), backColor, titleColor);
	}

	/**
	 * 设置标题文字。
	 */
	default void showTitleText(String title, Integer backColor, Integer titleColor) {
		screenHelper().showTitleText(title, backColor, titleColor);
	}

	/**
	 * 标题栏第二个图片按钮。
	 */
	default void setBottomButtonIcon(View.OnClickListener listener, Integer icon) {
		screenHelper().setBottomButtonIcon(listener, icon);
	}

	/**
	 * 标题栏文字按钮，文字取自资源。
	 */
	default void setBottomButtonTextRes(View.OnClickListener listener, int text,
			Integer textColor) {
		// Maps to the helper's text button. The text is resolved from its resource id first, and a
		// null textColor keeps the current colour.
		screenHelper().setRightTextButton(listener, getString(text), textColor);
	}

	/**
	 * 显示正在加载 (called when a first load starts).
	 */
	default void showContentView() {
		// Switches to the loading state: the loading view is shown and the error view hidden,
		// while the page content underneath is left as it is.
		screenHelper().showLoading();
	}

	/**
	 * 加载完成，显示页面内容。
	 */
	default void showPlaceholder() {
		screenHelper().showContent();
	}

	/**
	 * 显示错误，不可重试。
	 */
	default void showError(Integer icon, String text) {
		showErrorWithRetry(icon, text, null, false);
	}
}
