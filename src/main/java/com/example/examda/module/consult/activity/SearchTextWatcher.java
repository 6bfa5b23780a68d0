/*
 * Watches the search screen's input and toggles the clear icon after every edit.
 */
package com.example.examda.module.consult.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.example.examda.R;

/**
 * The clear icon shows only while the search box holds text.
 */
class SearchTextWatcher implements TextWatcher {
	final C16_Seacher activity;

	SearchTextWatcher(C16_Seacher activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	/**
	 * Only the final text is used; the other two callbacks are empty on purpose.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		// Spaces count as content, so whitespace alone shows the icon.
		if (s.length() > 0) {
			// The icon is looked up by id on every edit rather than held in a field.
			activity.findViewById(R.id.consult_seacher_clear_icon).setVisibility(View.VISIBLE);
		} else {
			activity.findViewById(R.id.consult_seacher_clear_icon).setVisibility(View.GONE);
		}
	}
}
