/*
 * Implements the three TextWatcher callbacks of the question input of P02_MeidiaAskActivity as
 * empty bodies. The activity passed in is kept in a final field but is not read by any callback.
 */
package com.example.examda.module.play.example.meiderplaytest;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the question input of the ask screen. Nothing changes while typing: the submit button
 * reads, trims and checks the text itself when clicked.
 */
class InputWatcher implements TextWatcher {

	/**
	 * Set once in the constructor. None of the callbacks below reads it.
	 */
	final P02_MeidiaAskActivity activity;

	InputWatcher(P02_MeidiaAskActivity p02MeidiaAskActivity) {
		activity = p02MeidiaAskActivity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

}
