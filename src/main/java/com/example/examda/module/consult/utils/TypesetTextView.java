/*
 * Adds no behavior of its own; the three constructors let it be created like a plain TextView.
 */
package com.example.examda.module.consult.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text view of the news and question lists, declared in their layouts.
 */
public class TypesetTextView extends TextView {

	public TypesetTextView(Context context) {
		super(context);
	}

	/**
	 * The constructor called when the view is inflated from a layout.
	 */
	public TypesetTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TypesetTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
