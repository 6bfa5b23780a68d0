/*
 * Behaves like ExciseLoginClickListener: every click starts O01_UserLoginActivity from the owning
 * Q18_DoExcise, with the owner's activity field as the Intent's context.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;

class ExciseLoginRedirectListener implements View.OnClickListener {
	final Q18_DoExcise owner;

	ExciseLoginRedirectListener(Q18_DoExcise q_doexcise) {
		owner = q_doexcise;
	}

	// 跳转到登录界面
	@Override
	public void onClick(View view) {
		owner.startActivity(new Intent(owner.activity, O01_UserLoginActivity.class));
	}

}
