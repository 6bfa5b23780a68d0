/*
 * Parses a paged history response into a PagedResult whose data is a ReportData. The paging
 * numbers come from the top-level "pgIndex", "pgSize" and "count" fields. The "list" object
 * supplies "historyList" entries as ExamRecord items and "cates" entries as ClassItem records.
 */
package com.example.examda.api;

import org.json.JSONArray;
import org.json.JSONObject;

import com.example.examda.model.ClassItem;
import com.example.examda.model.ExamRecord;
import com.example.examda.model.PagedResult;
import com.example.examda.model.ReportData;

class HistoryPageParser implements ResponseParser {
    final TikuApi host;

    HistoryPageParser(TikuApi host) {
        this.host = host;
    }

    @Override
    public Object parse(JSONObject json) {
        JSONObject listObject = json.optJSONObject("list");
        PagedResult pagedResult = new PagedResult();
        pagedResult.setPage(json.optInt("pgIndex"));
        pagedResult.setPageSize(json.optInt("pgSize"));
        // The top-level "count" is what goes into the code field, and optInt leaves 0 for any
        // missing paging field.
        pagedResult.setCode(json.optInt("count"));
        ReportData paperSummary = new ReportData();
        // Each array is optional, and a missing one just leaves that part of the ReportData empty.
        JSONArray historyArray = listObject.optJSONArray("historyList");
        if (historyArray != null) {
            for (int i = 0; i < historyArray.length(); i++) {
                paperSummary.addItem(ExamRecord.fromJson((JSONObject) historyArray.opt(i)));
            }
        }
        JSONArray cateArray = listObject.optJSONArray("cates");
        if (cateArray != null) {
            for (int i2 = 0; i2 < cateArray.length(); i2++) {
                paperSummary.addRecord(ClassItem.fromJson((JSONObject) cateArray.opt(i2)));
            }
        }
        pagedResult.setData(paperSummary);
        return pagedResult;
    }
}
