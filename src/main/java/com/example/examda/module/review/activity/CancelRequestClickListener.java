/*
 * After confirmation, starts the cancel request. It gives a new Poller, with argument 1, a new
 * CancelRequestCallback that carries this listener and the views that callback hides.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravoza.library.methods.networking.Poller;

class CancelRequestClickListener implements View.OnClickListener {
	final ConfirmCancelClickListener	parent;
	private final LinearLayout			layout;
	private final TextView				textView;

	CancelRequestClickListener(ConfirmCancelClickListener parent, LinearLayout layout, TextView textView) {
		this.parent = parent;
		this.layout = layout;
		this.textView = textView;
	}

	@Override
	public void onClick(View v) {
		new Poller()
				.startPolling(1, new CancelRequestCallback(CancelRequestClickListener.this, layout, textView));
	}
}
