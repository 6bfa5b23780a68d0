/*
 * Builds and handles the save-answer requests started by QuestionPageFragment.submitAnswer.
 * createMessage reads the fragment's networkHelper.getInterval() and the question at its position.
 * It calls TikuApi.saveAnswer with an id, 1, an "examId[-]userAnswer[-]examType" string and the
 * case number as the last argument. handleSuccess acts only when arg2 is 10001, by opening the
 * login screen; errors, cancel and finish are ignored.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.os.Message;

import com.example.examda.api.TikuApi;
import com.example.examda.model.ExamQuestion;
import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.bravoza.library.methods.networking.MessageHandler;

class QuestionRequestCallback2 extends MessageHandler {

	final QuestionPageFragment owner;

	QuestionRequestCallback2(QuestionPageFragment questionpagefragment) {
		super();
		owner = questionpagefragment;
	}

	@Override
	public void handleError(Message message) {
	}

	@Override
	public void handleSuccess(Message message) {
		// Any other arg2 value on success leaves the screen as it is.
		if (message.arg2 == 10001)
			owner.startActivity(new Intent(owner.getActivity(),
					O01_UserLoginActivity.class));
	}

	@Override
	public Message createMessage() {
		// The case picks the id sent first: 1 uses the question's paperId, 2 the "logId" argument,
		// 3 the "dailyId" argument and 4 the question's own examId. Any other value falls through
		// to return null.
		switch (owner.networkHelper.getInterval()) {
		case 1:
			// For examId 57, user answer "B" and examType 1, the joined payload is "57[-]B[-]1";
			// cases 2 to 4 build the same string.
			return (new TikuApi()).saveAnswer(owner.getActivity(),
					((ExamQuestion) owner.questionList.get(owner.position))
							.getPaperId(), 1, (new StringBuilder(String
							.valueOf(((ExamQuestion) owner.questionList
									.get(owner.position)).getExamId())))
							.append("[-]")
							.append(((ExamQuestion) owner.questionList
									.get(owner.position)).getUserAnswer())
							.append("[-]")
							.append(((ExamQuestion) owner.questionList
									.get(owner.position)).getExamType())
							.toString(), 1);

		case 2:
			return (new TikuApi()).saveAnswer(
					owner.getActivity(),
					owner.getArguments()
							.getInt("logId"),
					1,
					(new StringBuilder(String
							.valueOf(((ExamQuestion) owner.questionList
									.get(owner.position)).getExamId())))
							.append("[-]")
							.append(((ExamQuestion) owner.questionList
									.get(owner.position)).getUserAnswer())
							.append("[-]")
							.append(((ExamQuestion) owner.questionList
									.get(owner.position)).getExamType())
							.toString(), 2);

		case 3:
			return (new TikuApi()).saveAnswer(
					owner.getActivity(),

					owner.getArguments()
							.getInt("dailyId"),
					1,
					(new StringBuilder(String
							.valueOf(((ExamQuestion) owner.questionList
									.get(owner.position)).getExamId())))
							.append("[-]")
							.append(((ExamQuestion) owner.questionList
									.get(owner.position)).getUserAnswer())
							.append("[-]")
							.append(((ExamQuestion) owner.questionList
									.get(owner.position)).getExamType())
							.toString(), 3);

		case 4:
			return (new TikuApi()).saveAnswer(
					owner.getActivity(),

					((ExamQuestion) owner.questionList.get(owner.position))
							.getExamId(),
					1,
					(new StringBuilder(String
							.valueOf(((ExamQuestion) owner.questionList
									.get(owner.position)).getExamId())))
							.append("[-]")
							.append(((ExamQuestion) owner.questionList
									.get(owner.position)).getUserAnswer())
							.append("[-]")
							.append(((ExamQuestion) owner.questionList
									.get(owner.position)).getExamType())
							.toString(), 4);
		}

		// Reached only when getInterval matches none of 1 to 4.
		return null;
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onFinish() {
	}
}
