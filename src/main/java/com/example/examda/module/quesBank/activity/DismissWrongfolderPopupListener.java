/*
 * Click handler that closes the Q08_Wrongfolder popup window; the view passed to onClick is not
 * used.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;

class DismissWrongfolderPopupListener implements View.OnClickListener {
	final Q08_Wrongfolder	owner;

	DismissWrongfolderPopupListener(final Q08_Wrongfolder owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.popupWindow.dismiss();

	}

}
