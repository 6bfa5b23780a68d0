/*
 * Click listener for the question bank screen that starts Q05_MyQuestion with an Intent built from
 * the activity's stored context field.
 */
package com.example.examda.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.quesBank.activity.Q05_MyQuestion;

class MyQuestionClickListener implements
		View.OnClickListener {
	final E06_QuestionBankActivity activity;
	
	MyQuestionClickListener(E06_QuestionBankActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.startActivity(
				new Intent(this.activity.activity,
				Q05_MyQuestion.class));
	}
}
