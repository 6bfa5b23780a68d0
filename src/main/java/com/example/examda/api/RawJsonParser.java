/*
 * Returns the response JSONObject unchanged, so the caller reads every field itself.
 */
package com.example.examda.api;

import org.json.JSONObject;

class RawJsonParser implements ResponseParser {
	final ExamApi owner;

	RawJsonParser(ExamApi owner) {
		this.owner = owner;
	}

	@Override
	public Object parse(final JSONObject json) {
		return json;
	}
}
