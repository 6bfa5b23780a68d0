/*
 * Button listener for the dialog ErrorListener shows with confirm_dialog_exception_2; it finishes
 * ErrorListener's player.
 */
package com.example.examda.module.play.example.meiderplaytest;

import android.view.View;

class ErrorDismissListener2 implements View.OnClickListener {

	final ErrorListener owner;

	ErrorDismissListener2(ErrorListener errorListener) {
		owner = errorListener;
	}

	@Override
	public void onClick(View paramView) {
		owner.player.finish();
	}

}
