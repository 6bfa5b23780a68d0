/*
 * Tapping the bound view in Q05_MyQuestion opens the login screen, O01_UserLoginActivity, from
 * that screen's activity context.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;

class LoginRedirectListenerTwo
implements View.OnClickListener
{
	final Q05_MyQuestion question;

	LoginRedirectListenerTwo(Q05_MyQuestion paramQ05_MyQuestion)
	{
		this.question = paramQ05_MyQuestion;
	}

	public void onClick(View paramView)
	{
		this.question.startActivity(new Intent(this.question.activity, O01_UserLoginActivity.class));
	}
}
