/*
 * Network callback for the fragment's answer uploads. createMessage reads the current question and
 * the fragment Poller's interval, then asks TikuApi to save the answer as exam id, user answer and
 * exam type joined by [-]. Only a success whose arg2 is 10001 does anything, which is to open the
 * login screen; errors, finish and cancel are ignored.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.os.Message;

import com.example.examda.api.TikuApi;
import com.example.examda.model.ExamQuestion;
import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.bravoza.library.methods.networking.MessageHandler;

class QuestionRequestCallback extends MessageHandler
{
	final QuestionFragment fragment;

	QuestionRequestCallback(QuestionFragment questionFragment)
	{
		this.fragment = questionFragment;
	}

	@Override
	public Message createMessage()
	{
		Message msg = null;
		// sendRecord starts polling with codes 1 to 4, and this switch maps them to the first id:
		// paper id, the logId argument, the dailyId argument or the exam id. The last argument
		// repeats the code, and any other value returns null.
		switch (fragment.networkManager.getInterval())
		{
			case 1:
				// For example, exam id 12, answer "B" and exam type 1 give the string 12[-]B[-]1.
				msg = new TikuApi().saveAnswer(fragment.getActivity(), ((ExamQuestion) fragment.questions.get(fragment.currentIndex)).getPaperId(), 1, ((ExamQuestion) fragment.questions.get(fragment.currentIndex)).getExamId() + "[-]" + ((ExamQuestion) fragment.questions.get(fragment.currentIndex)).getUserAnswer() + "[-]" + ((ExamQuestion) fragment.questions.get(fragment.currentIndex)).getExamType(), 1);
				break;
			case 2:
				msg = new TikuApi().saveAnswer(fragment.getActivity(), fragment.getArguments().getInt("logId"), 1, ((ExamQuestion) fragment.questions.get(fragment.currentIndex)).getExamId() + "[-]" + ((ExamQuestion) fragment.questions.get(fragment.currentIndex)).getUserAnswer() + "[-]" + ((ExamQuestion) fragment.questions.get(fragment.currentIndex)).getExamType(), 2);
				break;
			case 3:
				msg = new TikuApi().saveAnswer(fragment.getActivity(), fragment.getArguments().getInt("dailyId"), 1, ((ExamQuestion) fragment.questions.get(fragment.currentIndex)).getExamId() + "[-]" + ((ExamQuestion) fragment.questions.get(fragment.currentIndex)).getUserAnswer() + "[-]" + ((ExamQuestion) fragment.questions.get(fragment.currentIndex)).getExamType(), 3);
				break;
			case 4:
				msg = new TikuApi().saveAnswer(fragment.getActivity(), ((ExamQuestion) fragment.questions.get(fragment.currentIndex)).getExamId(), 1, ((ExamQuestion) fragment.questions.get(fragment.currentIndex)).getExamId() + "[-]" + ((ExamQuestion) fragment.questions.get(fragment.currentIndex)).getUserAnswer() + "[-]" + ((ExamQuestion) fragment.questions.get(fragment.currentIndex)).getExamType(), 4);
				break;
		}
		return msg;
	}

	@Override
	public void handleSuccess(Message msg)
	{
		if (msg.arg2 == 10001) {
			fragment.startActivity(new Intent(fragment.getActivity(), O01_UserLoginActivity.class));
		}
	}

	@Override
	public void handleError(Message msg){}

	@Override
	public void onFinish(){}

	@Override
	public void onCancel()
	{
	}
}
