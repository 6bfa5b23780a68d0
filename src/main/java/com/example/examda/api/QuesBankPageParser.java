/*
 * Wraps an exam paper response in a PageInfo: the paging numbers from count, pgIndex and pgSize,
 * with the "list" object turned into a PaperDetail.
 */
package com.example.examda.api;

import com.example.examda.model.PageInfo;
import com.example.examda.module.newQuesBank.model.PaperDetail;

import org.json.JSONObject;

class QuesBankPageParser implements ResponseParser {
	final ExamApi owner;

	QuesBankPageParser(ExamApi owner) {
		this.owner = owner;
	}

	@Override
	public Object parse(final JSONObject json) {
		final PageInfo pageInfo = new PageInfo();
		// optInt gives 0 for an absent or non-numeric count, pgIndex or pgSize, so the page is
		// always filled in.
		pageInfo.setTotal(json.optInt("count"));
		pageInfo.setPage(json.optInt("pgIndex"));
		pageInfo.setPageSize(json.optInt("pgSize"));
		// The same "list" object the offline copy stores; without it the data stays null.
		final JSONObject data = json.optJSONObject("list");
		PaperDetail detail = null;
		if (null != data)
			detail = PaperDetail.fromJson(data);
		pageInfo.setData(detail);
		return pageInfo;
	}
}
