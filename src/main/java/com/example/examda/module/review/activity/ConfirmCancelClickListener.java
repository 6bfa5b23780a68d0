/*
 * Asks the user to confirm before any cancel request is sent.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.view.dialog.ConfirmDialog2;

class ConfirmCancelClickListener implements View.OnClickListener {
	final R24_MyOrderdetailActivity		activity;
	private final LinearLayout				layout;
	private final TextView					textView;

	ConfirmCancelClickListener(R24_MyOrderdetailActivity activity, LinearLayout layout, TextView textView) {
		this.activity = activity;
		this.layout = layout;
		this.textView = textView;
	}

	@Override
	public void onClick(View v) {
		// The CancelRequestClickListener passed here carries layout and textView down to
		// CancelRequestCallback. That callback hides the layout and rewrites the text once
		// handleError gets a non-empty string.
		ConfirmDialog2.show(activity.activity, R.string.tip4, activity.getString(R.string.tip10), 2131099841, R.string.cancel,
				new CancelRequestClickListener(this, layout, textView), null);
	}
}
