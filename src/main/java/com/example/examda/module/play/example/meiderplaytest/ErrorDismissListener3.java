/*
 * Button listener for the dialog ErrorListener shows with confirm_dialog_exception_4; it finishes
 * ErrorListener's player.
 */
package com.example.examda.module.play.example.meiderplaytest;

import android.view.View;

class ErrorDismissListener3 implements View.OnClickListener {

	final ErrorListener owner;

	ErrorDismissListener3(ErrorListener errorListener) {
		owner = errorListener;
	}

	@Override
	public void onClick(View paramView) {
		owner.player.finish();
	}

}
