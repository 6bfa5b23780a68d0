/*
 * An EditText that puts a clear icon in its right compound-drawable slot while it holds text and
 * empties itself when a touch is released over that icon. Text changes, focus changes and
 * setClearDrawable all call updateClearIcon, which rebuilds the four compound drawables and keeps
 * the left, top and bottom ones. The drawable's bounds must be set before it is passed in, because
 * setCompoundDrawables uses them as they are and the touch test measures the hit area from them.
 */
package com.bravoza.library.view.custom;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 带清除图标的输入框：有内容时右侧显示清除图标，点击图标清空内容
 */
public class ClearEditText extends EditText {

	/**
	 * 清除图标
	 */
	private Drawable clearDrawable;

	public ClearEditText(Context context) {
		super(context);
		init();
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		// Each constructor registers one watcher, so every edit, including the setText("") done by
		// a tap on the icon, refreshes the icon.
		addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				updateClearIcon();
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	/**
	 * 设置清除图标（需已设置bounds）
	 */
	public void setClearDrawable(Drawable drawable) {
		clearDrawable = drawable;
		updateClearIcon();
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		updateClearIcon();
	}

	/**
	 * 有内容时显示清除图标
	 */
	private void updateClearIcon() {
		Drawable[] drawables = getCompoundDrawables();
		// The right slot gets the icon only when one is set and the text is non-empty; otherwise
		// it gets null, so emptying the field removes the icon.
		Drawable right = (clearDrawable != null && length() > 0) ? clearDrawable : null;
		// Indices 0, 1 and 3 are the left, top and bottom drawables, passed back unchanged so only
		// the right slot changes.
		setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Slot 2 being non-null means the icon is currently shown, so taps on an empty field fall
		// through to normal handling.
		if (event.getAction() == MotionEvent.ACTION_UP && clearDrawable != null && getCompoundDrawables()[2] != null) {
			// 点在清除图标上
			int iconLeft = getWidth() - getPaddingRight() - clearDrawable.getBounds().width();
			if (event.getX() >= iconLeft && event.getX() <= getWidth() - getPaddingRight()) {
				setText("");
				// 交给父类结束本次触摸（取消按下状态和长按检测）
				super.onTouchEvent(event);
				return true;
			}
		}
		return super.onTouchEvent(event);
	}
}
