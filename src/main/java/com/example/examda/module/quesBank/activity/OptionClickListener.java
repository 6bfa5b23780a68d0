/*
 * Click handler for one full option row: it saves the row's position as the fragment's chosen
 * index, then recolours the buttons and records the pick.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;

class OptionClickListener implements View.OnClickListener
{
	final QuestionFragment fragment;
	private final int position;

	OptionClickListener(QuestionFragment questionFragment, int pos)
	{
		this.fragment = questionFragment;
		this.position = pos;
	}
	@Override
	public void onClick(View view)
	{
		fragment.chosenIndex = this.position;
		fragment.highlightButtons(true);
	}
}
