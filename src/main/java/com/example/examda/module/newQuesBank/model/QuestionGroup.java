/*
 * Builds the question list of one group from JSON, putting each question's linked questions
 * directly after it, and keeps the whole object as indented JSON text.
 */
package com.example.examda.module.newQuesBank.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionGroup {

	private int questionNum;
	private List questions;
	private String json;

	public static QuestionGroup fromJson(JSONObject obj) {
		QuestionGroup group = new QuestionGroup();

		// This is the server's count and can differ from the built list's size, because linked
		// questions are added to that list too.
		group.setQuestionNum(obj.optInt("questionNum"));

		JSONArray array = obj.optJSONArray("questionList");
		int which, count = array != null && array.length() > 0 ? array
				.length() : 0;

		// Entries A (linked A1, A2) and B give the order A, A1, A2, B; null linked entries are
		// skipped.
		for (which = 0; which < count; which++) {

			Question question = Question.fromJson(array.optJSONObject(which),
					null);
			group.addQuestion(question);

			List items = question.getLinkedQuestions();
			int index, size = items != null && items.size() > 0 ? items.size()
					: 0;
			for (index = 0; index < size; index++) {
				if (items.get(index) != null) {
					group.addQuestion((Question) items.get(index));
				}
			}
		}

		try {
			// Indented by four spaces; if serialising fails the exception is swallowed and json
			// stays null.
			group.setJson(obj.toString(4));
		} catch (JSONException ex) {

		}

		return group;
	}

	public int getQuestionNum() {
		return questionNum;
	}

	public void setQuestionNum(int questionNum) {
		this.questionNum = questionNum;
	}

	public void addQuestion(Question question) {
		if (questions == null) {
			questions = new ArrayList();
		}

		questions.add(question);
	}

	public void setJson(String json) {
		this.json = json;
	}

	public List getQuestions() {
		return questions;
	}
}
