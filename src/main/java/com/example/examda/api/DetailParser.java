/*
 * Turns the "list" object of an exam response into one FilterResult; parse returns null when there
 * is no such object.
 */
package com.example.examda.api;

import com.example.examda.module.newQuesBank.model.FilterResult;

import org.json.JSONObject;

class DetailParser implements ResponseParser {
	final ExamApi owner;

	DetailParser(ExamApi owner) {
		this.owner = owner;
	}

	@Override
	public Object parse(final JSONObject json) {
		FilterResult result = null;
		final JSONObject data = json.optJSONObject("list");
		// Callers must handle null: a missing "list", or one that is not an object, leaves result
		// null.
		if (null != data)
			result = FilterResult.fromJson(data);
		return result;
	}
}
