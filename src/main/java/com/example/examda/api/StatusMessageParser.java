/*
 * Reads the answer-entry flag of an exam response as a string, and falls back to the server
 * message when no flag is present.
 */
package com.example.examda.api;

import org.json.JSONObject;

class StatusMessageParser implements ResponseParser {
	final ExamApi owner;

	StatusMessageParser(ExamApi owner) {
		this.owner = owner;
	}

	@Override
	public Object parse(final JSONObject json) {
		// The answer entry: "1" (new attempt) or "2" (redo) from "list"."flag"; without a flag the
		// server's "msg" is returned instead.
		final JSONObject data = json.optJSONObject("list");
		if (null != data && data.has("flag"))
			return data.optInt("flag") + "";
		return json.optString("msg");
	}
}
