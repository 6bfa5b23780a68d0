package com.example.examda.api;

import org.json.JSONObject;

class RawJsonParser2 implements ResponseParser {
	final ExamApi owner;

	RawJsonParser2(ExamApi owner) {
		this.owner = owner;
	}

	@Override
	public Object parse(final JSONObject json) {
		return json;
	}
}
