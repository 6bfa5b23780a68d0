/*
 * Builds a PageInfo from count, pgIndex and pgSize. Its data is the "list" object parsed as a
 * single QuestionGroup.
 */
package com.example.examda.api;

import com.example.examda.model.PageInfo;
import com.example.examda.module.newQuesBank.model.QuestionGroup;

import org.json.JSONObject;

class PagedSingleParser implements ResponseParser {
	final ExamApi owner;

	PagedSingleParser(ExamApi owner) {
		this.owner = owner;
	}

	@Override
	public Object parse(final JSONObject json) {
		final PageInfo pageInfo = new PageInfo();
		pageInfo.setTotal(json.optInt("count"));
		pageInfo.setPage(json.optInt("pgIndex"));
		pageInfo.setPageSize(json.optInt("pgSize"));
		final JSONObject data = json.optJSONObject("list");
		QuestionGroup questions = null;
		// A missing or non-object "list" leaves the page data null while the counts are still set.
		if (null != data)
			questions = QuestionGroup.fromJson(data);
		pageInfo.setData(questions);
		return pageInfo;
	}
}
