/*
 * When the Q07_Record popup closes, clears filterGroup's check, because RadioGroup.check(-1)
 * unselects every button.
 */
package com.example.examda.module.quesBank.activity;

import android.widget.PopupWindow;

class ResetCheckOnDismissListener implements PopupWindow.OnDismissListener {
	final Q07_Record	owner;

	ResetCheckOnDismissListener(final Q07_Record owner) {
		this.owner = owner;
	}

	@Override
	public void onDismiss() {
		owner.filterGroup.check(-1);

	}

}
