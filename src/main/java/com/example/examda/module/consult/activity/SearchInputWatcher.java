/*
 * Watches the results screen's input and, after each edit, toggles the visibility of
 * activity.searchButton.
 */
package com.example.examda.module.consult.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * The clear button shows only while the search box holds text.
 */
class SearchInputWatcher implements TextWatcher {
	final C19_SeacherDetails activity;

	SearchInputWatcher(C19_SeacherDetails activity) {
		this.activity = activity;
	}

	/**
	 * The before and during callbacks stay empty; only the final text matters.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Any character counts, including spaces, so a box holding only whitespace still shows the
		// button.
		if (s.length() > 0) {
			activity.searchButton.setVisibility(View.VISIBLE);
		} else {
			activity.searchButton.setVisibility(View.GONE);
		}
	}
}
