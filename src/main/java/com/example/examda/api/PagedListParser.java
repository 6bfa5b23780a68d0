/*
 * Builds a PageInfo from count, pgIndex and pgSize. Its data is a List holding one PaperInfo per
 * element of the response's "list" array.
 */
package com.example.examda.api;

import com.example.examda.model.PageInfo;
import com.example.examda.module.newQuesBank.model.PaperInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class PagedListParser implements ResponseParser {
	final ExamApi owner;

	PagedListParser(ExamApi owner) {
		this.owner = owner;
	}

	@Override
	public Object parse(final JSONObject json) {
		final PageInfo pageInfo = new PageInfo();
		pageInfo.setTotal(json.optInt("count"));
		pageInfo.setPage(json.optInt("pgIndex"));
		pageInfo.setPageSize(json.optInt("pgSize"));
		final JSONArray data = json.optJSONArray("list");
		// size stays 0 for a missing or empty array. The data is then an empty list, never null.
		int size = 0;
		if (null != data && data.length() > 0)
			size = data.length();
		final List list = new ArrayList();
		for (int i = 0; i < size; i++) {
			// Elements are taken in array order. An element that is not an object reaches
			// PaperInfo.fromJson as null.
			list.add(PaperInfo.fromJson(data.optJSONObject(i)));
		}
		pageInfo.setData(list);
		return pageInfo;
	}
}
