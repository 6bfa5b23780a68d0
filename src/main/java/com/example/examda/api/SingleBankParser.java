package com.example.examda.api;

import com.example.examda.module.newQuesBank.model.FilterOptions;

import org.json.JSONObject;

/**
 * Reads the response's "list" object into FilterOptions. It returns null when that object is
 * absent, and it ignores any paging fields.
 */
class SingleBankParser implements ResponseParser {
	final ExamApi owner;

	SingleBankParser(ExamApi owner) {
		this.owner = owner;
	}

	@Override
	public Object parse(final JSONObject json) {
		FilterOptions filterOptions = null;
		final JSONObject data = json.optJSONObject("list");
		if (null != data)
			filterOptions = FilterOptions.fromJson(data);
		return filterOptions;
	}
}
