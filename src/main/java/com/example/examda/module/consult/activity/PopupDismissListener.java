/*
 * Tells the host screen's adapter to rebind every visible row each time the popup closes.
 */
package com.example.examda.module.consult.activity;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
	final C06_MoreComments host;

	PopupDismissListener(C06_MoreComments host) {
		this.host = host;
	}

	@Override
	public void onDismiss() {
		host.adapter.notifyDataSetChanged();
	}
}
