/*
 * Caches the progress bar, texts and action button of one inflated progress row so
 * ProgressAdapter.getView can reuse them through the view tag.
 */
package com.example.examda.module.quesBank.activity;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.bravoza.library.view.animation.AnimationButton;

class ProgressItemHolder {
	final ProgressAdapter adapter;
	
	AnimationButton actionButton;
	
	ProgressBar progressBar;
	TextView percentText, statusText, totalText, answerText, detailButtonText;
	
	ProgressItemHolder(ProgressAdapter adapter) {
		this.adapter = adapter;
	}
}
