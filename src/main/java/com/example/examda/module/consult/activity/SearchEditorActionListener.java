/*
 * Editor listener on the search screen's input that routes keyboard submits into
 * SearchButtonClickListener.
 */
package com.example.examda.module.consult.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * The keyboard's search key does what the search button does.
 */
class SearchEditorActionListener implements TextView.OnEditorActionListener {
	final C16_Seacher activity;

	SearchEditorActionListener(C16_Seacher activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// IME_ACTION_SEARCH covers soft keyboards; a hardware Enter counts only on ACTION_DOWN, so
		// the up event does not search twice.
		if (actionId == EditorInfo.IME_ACTION_SEARCH
				|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
			new SearchButtonClickListener(activity).onClick(v);
			return true;
		}
		// Returning false leaves all other editor actions to the default handling.
		return false;
	}
}
