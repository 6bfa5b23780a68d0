/*
 * Receives the answer chosen in the popup and applies it to the QuestionPageFragment whose
 * position equals the "fragment" extra. It updates the tag and title text, the tag colour and the
 * question's user answer.
 */
package com.example.examda.module.quesBank.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.examda.R;
import com.example.examda.model.ExamQuestion;

/**
 * 更新当前试题答案的广播接收器
 * 
 */
class NoteUpdateReceiver extends BroadcastReceiver {

	final QuestionPageFragment owner;

	NoteUpdateReceiver(QuestionPageFragment questionpagefragment) {
		super();
		owner = questionpagefragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getExtras().getInt("fragment") == owner.position) {

			String s = intent.getExtras().getString("newFile");
			owner.tagView.setText(s);
			owner.titleView.setText(s);
			// A non-empty answer gets the answered colour and an empty one the normal colour, so
			// clearing an answer restores the plain look.
			if (s.length() > 0)

				owner.tagView.setTextColor(owner.getResources().getColor(R.color.q_question_answer));

			else
				owner.tagView.setTextColor(owner.getResources()
						.getColor(R.color.q_question_normal));
			((ExamQuestion) owner.questionList.get(owner.position)).setUserAnswer(s);
		}
		// The receiver unregisters itself after any broadcast, matching or not, and clears
		// owner.receiver. Because the field is cleared, onDestroy does not unregister it a second
		// time.
		if (owner.receiver != null) {
			owner.getActivity().unregisterReceiver(owner.receiver);
			owner.receiver = null;
		}
	}
}
