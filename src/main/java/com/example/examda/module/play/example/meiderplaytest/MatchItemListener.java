/*
 * Implements the three TextWatcher callbacks of the note input of P03_MeidiaNoteActivity as empty
 * bodies. The activity passed in is kept in a final field but is not read by any callback.
 */
package com.example.examda.module.play.example.meiderplaytest;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the note input of the note screen. Nothing changes while typing: the submit button
 * reads, trims and checks the text itself when clicked.
 */
class MatchItemListener implements TextWatcher {

	/**
	 * Set once in the constructor. None of the callbacks below reads it.
	 */
	final P03_MeidiaNoteActivity activity;

	MatchItemListener(P03_MeidiaNoteActivity p03MeidiaNoteActivity) {
		activity = p03MeidiaNoteActivity;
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
