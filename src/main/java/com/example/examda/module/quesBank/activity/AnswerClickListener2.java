/*
 * Click handler for one sub-item row. It flips that row's flag in the fragment's answerStates,
 * marks the question at subPosition as checked so a neighbouring page's loadData will submit it,
 * then repaints the options.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;

import com.example.examda.model.ExamQuestion;

class AnswerClickListener2 implements View.OnClickListener {
		final QuestionFragment2 fragment;
		private final int position;
		private final int subPosition;

		AnswerClickListener2(QuestionFragment2 fragment, int index, int i) {
			this.fragment = fragment;
			position = index;
			subPosition = i;
		}

		@Override
		public void onClick(View view) {
			// The unboxing needs an entry for position; addSubItem stores false for every row, so
			// one exists before any tap.
			fragment.answerStates.put(Integer.valueOf(position),
					Boolean
							.valueOf(!((Boolean) fragment.answerStates.get(Integer
									.valueOf(position))).booleanValue()));
			((ExamQuestion)fragment.questions.get(subPosition)).setChecked(true);
			fragment.refreshOptionColors();
		}
	}
