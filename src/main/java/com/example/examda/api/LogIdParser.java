/*
 * Returns the response's list.logId as a decimal string, or the top-level "msg" text when that id
 * is absent or zero.
 */
package com.example.examda.api;

import org.json.JSONObject;

class LogIdParser implements ResponseParser {
	final ExamApi owner;

	LogIdParser(ExamApi owner) {
		this.owner = owner;
	}

	@Override
	public Object parse(final JSONObject json) {
		long logId = 0;
		final JSONObject data = json.optJSONObject("list");
		if (null != data)
			logId = data.optLong("logId");
		String msg = "";
		// A logId of 0 counts as missing, so {"list":{"logId":0},"msg":"x"} yields "x", while a
		// logId of 42 yields "42".
		if (logId != 0)
			msg = logId + "";
		else
			msg = json.optString("msg");
		return msg;
	}
}
