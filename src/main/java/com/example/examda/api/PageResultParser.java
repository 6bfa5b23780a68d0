/*
 * Wraps an exam history response in a PageInfo: the paging numbers from count, pgIndex and pgSize,
 * with the "list" object as HistoryData.
 */
package com.example.examda.api;

import com.example.examda.model.PageInfo;
import com.example.examda.module.newQuesBank.model.HistoryData;

import org.json.JSONObject;

class PageResultParser implements ResponseParser {
	final ExamApi owner;

	PageResultParser(ExamApi owner) {
		this.owner = owner;
	}

	@Override
	public Object parse(final JSONObject json) {
		final PageInfo pageInfo = new PageInfo();
		pageInfo.setTotal(json.optInt("count"));
		pageInfo.setPage(json.optInt("pgIndex"));
		pageInfo.setPageSize(json.optInt("pgSize"));
		final JSONObject data = json.optJSONObject("list");
		HistoryData history = null;
		// Without a "list" object, data stays null while the paging numbers, 0 when absent, are
		// still set.
		if (null != data)
			history = HistoryData.fromJson(data);
		pageInfo.setData(history);
		return pageInfo;
	}
}
