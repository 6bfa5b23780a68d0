/*
 * When the Q08_Wrongfolder popup closes, clears tabGroup's check so that no tab button stays
 * selected.
 */
package com.example.examda.module.quesBank.activity;

import android.widget.PopupWindow;

class ResetFilterOnDismissListener implements PopupWindow.OnDismissListener {
	final Q08_Wrongfolder	owner;

	ResetFilterOnDismissListener(final Q08_Wrongfolder owner) {
		this.owner = owner;
	}

	@Override
	public void onDismiss() {
		owner.tabGroup.check(-1);

	}

}
