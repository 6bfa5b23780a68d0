/*
 * Click handler that closes the Q07_Record popup window, whatever view it is attached to.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;

class DismissPopupListener implements View.OnClickListener {
	final Q07_Record	owner;

	DismissPopupListener(final Q07_Record owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.popupWindow.dismiss();

	}

}
