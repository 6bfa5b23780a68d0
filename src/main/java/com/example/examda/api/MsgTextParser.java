/*
 * Returns only the response's top-level "msg" string, which optString turns into an empty string
 * when the key is absent.
 */
package com.example.examda.api;

import org.json.JSONObject;

class MsgTextParser implements ResponseParser {
	final ExamApi owner;

	MsgTextParser(ExamApi owner) {
		this.owner = owner;
	}

	@Override
	public Object parse(final JSONObject json) {
		return json.optString("msg");
	}
}
