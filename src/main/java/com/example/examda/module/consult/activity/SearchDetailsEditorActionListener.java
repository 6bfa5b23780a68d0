/*
 * Editor listener on the results screen's input that sends keyboard submits to the same path as
 * the search button.
 */
package com.example.examda.module.consult.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * The keyboard's search key searches again, as the search button does.
 */
class SearchDetailsEditorActionListener implements TextView.OnEditorActionListener {
	final C19_SeacherDetails activity;

	SearchDetailsEditorActionListener(C19_SeacherDetails activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// The actionId test covers soft keyboards. The event test catches a hardware Enter, on its
		// down half only, so one press searches once.
		if (actionId == EditorInfo.IME_ACTION_SEARCH
				|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
			// A new SearchSubmitClickListener does the work, so keyboard and button share one code
			// path.
			new SearchSubmitClickListener(activity).onClick(v);
			return true;
		}
		return false;
	}
}
