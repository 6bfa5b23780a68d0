/*
 * A clickable text span that opens its stored text in ImageViewer, sized against the activity's
 * default display, when the user taps it.
 */
package com.example.examda.module.newQuesBank.activity;

import android.text.style.ClickableSpan;
import android.view.View;

import com.example.examda.view.dialog.ImageViewer;

class ClickableTextSpan extends ClickableSpan {
	final NQ04_ExerciseModeActivity activity;
	
	/**
	 * Set once in the constructor and passed unchanged to ImageViewer on every tap.
	 */
	private String text;
	
	ClickableTextSpan(NQ04_ExerciseModeActivity activity, String text) {
		this.activity = activity;
		this.text = text;
	}
	
	public void onClick(View tv) {
		// Show image
		ImageViewer.show(activity.activity, text, activity.activity.getWindowManager().getDefaultDisplay());
	}
}
