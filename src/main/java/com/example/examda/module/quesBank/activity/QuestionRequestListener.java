/*
 * Network callback for QuestionFragment2's poller: it builds the save-answer request for the
 * question at fragment.index and reacts to the result. createMessage picks one of four variants
 * from requestHelper.getInterval(). Each variant sends the same payload,
 * examId[-]userAnswer[-]examType, and differs only in the id passed and the final code. Of the
 * results, only a success whose arg2 is 10001 has any effect.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.os.Message;

import com.example.examda.api.TikuApi;
import com.example.examda.model.ExamQuestion;
import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.bravoza.library.methods.networking.MessageHandler;

/** 请求数据监听 */
class QuestionRequestListener extends MessageHandler {
		final QuestionFragment2 fragment;

		QuestionRequestListener(QuestionFragment2 fragment) {
			super();
			this.fragment = fragment;
		}

		@Override
		public Message createMessage() {
			Message msg = null;
			// fragment.index is read at request time, so it must already point at the question
			// being sent, as loadData arranges. Example payload: examId 12, answer "A,C" and type
			// 2 give "12[-]A,C[-]2". Any other interval leaves msg null.
			switch (fragment.requestHelper.getInterval()) {
			case 1:
				// 提交答案
				msg = new TikuApi().saveAnswer(
						fragment.getActivity(),
						((ExamQuestion) fragment.questions.get(fragment.index)).getPaperId(),
						1,
						((ExamQuestion) fragment.questions.get(fragment.index)).getExamId()
								+ "[-]"
								+ ((ExamQuestion) fragment.questions.get(fragment.index))
										.getUserAnswer() + "[-]"
								+ ((ExamQuestion) fragment.questions.get(fragment.index))
										.getExamType(), 1);
				break;
			// The similar variant takes its id from the int "logId" argument.
			case 2:
				// 提交相似
				msg = new TikuApi().saveAnswer(
						fragment.getActivity(),
						fragment.getArguments().getInt("logId"),
						1,
						((ExamQuestion) fragment.questions.get(fragment.index)).getExamId()
								+ "[-]"
								+ ((ExamQuestion) fragment.questions.get(fragment.index))
										.getUserAnswer() + "[-]"
								+ ((ExamQuestion) fragment.questions.get(fragment.index))
										.getExamType(), 2);
				break;
			// The collect variant takes its id from the int "dailyId" argument.
			case 3:
				// 提交收藏
				msg = new TikuApi().saveAnswer(
						fragment.getActivity(),
						fragment.getArguments().getInt("dailyId"),
						1,
						((ExamQuestion) fragment.questions.get(fragment.index)).getExamId()
								+ "[-]"
								+ ((ExamQuestion) fragment.questions.get(fragment.index))
										.getUserAnswer() + "[-]"
								+ ((ExamQuestion) fragment.questions.get(fragment.index))
										.getExamType(), 3);
				break;
			// The wrong-question variant passes the question's own examId as the id.
			case 4:
				// 提交错题
				msg = new TikuApi().saveAnswer(
						fragment.getActivity(),
						((ExamQuestion) fragment.questions.get(fragment.index)).getExamId(),
						1,
						((ExamQuestion) fragment.questions.get(fragment.index)).getExamId()
								+ "[-]"
								+ ((ExamQuestion) fragment.questions.get(fragment.index))
										.getUserAnswer() + "[-]"
								+ ((ExamQuestion) fragment.questions.get(fragment.index))
										.getExamType(), 4);
				break;
			}
			return msg;
		}

		@Override
		public void handleSuccess(Message msg) {
			// A success whose arg2 is 10001 opens O01_UserLoginActivity; every other result is
			// ignored.
			if (msg.arg2 == 10001) {
				// 跳转到登陆
				Intent i = new Intent(fragment.getActivity(), O01_UserLoginActivity.class);
				fragment.startActivity(i);
			}
		}

		@Override
		public void handleError(Message msg) {

		}

		@Override
		public void onFinish() {

		}

		@Override
		public void onCancel() {

		}

	}
