/*
 * Click listener tied to Q05_MyQuestion that performs no action when its view is tapped.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;

class NoOpClickListenerTwo
implements View.OnClickListener
{
	final Q05_MyQuestion question;

	NoOpClickListenerTwo(Q05_MyQuestion paramQ05_MyQuestion)
	{
		this.question = paramQ05_MyQuestion;
	}

	public void onClick(View paramView)
	{
	}
}
