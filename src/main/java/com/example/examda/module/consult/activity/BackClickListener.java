/*
 * Click handler that forwards a tap to the held BaseActivity's onBackPressed, so any BaseActivity
 * can use it for its back view.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

import com.example.examda.activity.BaseActivity;

/**
 * Back button of a screen's own bar: the same as the system back key.
 */
class BackClickListener implements View.OnClickListener {
	final BaseActivity activity;

	BackClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
