/*
 * Builds a PageInfo from the response's count, pgIndex and pgSize fields. It then attaches the
 * "list" object, parsed as one ExamSummary, as the page data.
 */
package com.example.examda.api;

import com.example.examda.model.PageInfo;
import com.example.examda.module.newQuesBank.model.ExamSummary;

import org.json.JSONObject;

class PagedBankParser implements ResponseParser {
	final ExamApi owner;

	PagedBankParser(ExamApi owner) {
		this.owner = owner;
	}

	@Override
	public Object parse(final JSONObject json) {
		final PageInfo pageInfo = new PageInfo();
		pageInfo.setTotal(json.optInt("count"));
		pageInfo.setPage(json.optInt("pgIndex"));
		pageInfo.setPageSize(json.optInt("pgSize"));

		final JSONObject data = json.optJSONObject("list");
		ExamSummary summary = null;
		// When "list" is missing or not an object, the page still carries its counts but its data
		// is null.
		if (null != data) {
			summary = ExamSummary.fromJson(data);
		}
		pageInfo.setData(summary);
		return pageInfo;
	}
}
