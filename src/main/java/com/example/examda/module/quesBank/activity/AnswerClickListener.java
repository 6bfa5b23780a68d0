/*
 * Click handler for one answer button: it stores its option position as the fragment's chosen
 * index, then recolours the buttons and records the pick.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;

class AnswerClickListener implements View.OnClickListener{
	final QuestionFragment fragment;

	private final int position;

	AnswerClickListener(QuestionFragment questionFragment, int pos){
		fragment = questionFragment;
		position = pos;
	}

	@Override
	public void onClick(View view){
		fragment.chosenIndex = position;
		fragment.highlightButtons(true);
	}
}
