/*
 * Parses the response's "list" object into one QuestionGroup with no paging wrapper. It returns
 * null when "list" is absent or not an object.
 */
package com.example.examda.api;

import com.example.examda.module.newQuesBank.model.QuestionGroup;

import org.json.JSONObject;

class SingleParser implements ResponseParser {
	final ExamApi owner;

	SingleParser(ExamApi owner) {
		this.owner = owner;
	}

	@Override
	public Object parse(final JSONObject json) {
		QuestionGroup questions = null;
		final JSONObject data = json.optJSONObject("list");
		if (null != data)
			questions = QuestionGroup.fromJson(data);
		return questions;
	}
}
