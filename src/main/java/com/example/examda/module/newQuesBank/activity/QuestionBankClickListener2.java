/*
 * Click listener that keeps a reference to the question bank activity it is registered for.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class QuestionBankClickListener2 implements View.OnClickListener
{
	final NQ01_QuestionBankActivity activity;
	
	QuestionBankClickListener2(NQ01_QuestionBankActivity nq01_questionBankActivity)
    {
		activity = nq01_questionBankActivity;
    }
	
	@Override
	public void onClick(View paramView)
	{
		
	}
}
