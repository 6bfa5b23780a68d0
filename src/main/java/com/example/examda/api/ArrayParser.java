/*
 * Turns a response's "list" array into a List of ClassInfo objects, one per array element, for the
 * ExamApi call that chooses this parser.
 */
package com.example.examda.api;

import com.example.examda.module.newQuesBank.model.ClassInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class ArrayParser implements ResponseParser {
	final ExamApi owner;

	ArrayParser(ExamApi owner) {
		this.owner = owner;
	}

	@Override
	public Object parse(final JSONObject json) {
		final List list = new ArrayList();
		final JSONArray array = json.optJSONArray("list");
		// A missing or non-array "list" gives size 0, so the result is an empty list, never null.
		final int size = (null != array) ? array.length() : 0;
		for (int i = 0; i < size; i++) {
			final JSONObject data = array.optJSONObject(i);
			list.add(ClassInfo.fromJson(data));
		}
		return list;
	}
}
