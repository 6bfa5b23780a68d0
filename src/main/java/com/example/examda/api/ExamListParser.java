/*
 * Turns a filtered paper list reply into a PageInfo. Paging comes from pgIndex, pgSize and count,
 * and its data is a ResultBundle holding one PaperItem per list entry.
 */
package com.example.examda.api;

import com.example.examda.model.PageInfo;
import com.example.examda.model.PaperItem;
import com.example.examda.model.ResultBundle;

import org.json.JSONArray;
import org.json.JSONObject;

class ExamListParser implements ResponseParser {
    final TikuApi tikuApi;

    ExamListParser(TikuApi tikuapi) {
        tikuApi = tikuapi;
    }

    @Override
    public Object parse(JSONObject obj) {
        PageInfo page = new PageInfo();
        page.setPage(obj.optInt("pgIndex"));
        page.setPageSize(obj.optInt("pgSize"));
        page.setTotal(obj.optInt("count"));

        JSONArray arr = obj.optJSONArray("list");
        ResultBundle data = new ResultBundle();
        // If list is missing, the bundle stays empty rather than being null.
        if (arr != null) {
            for (int i = 0; i < arr.length(); i++) {
                PaperItem pi = PaperItem.fromJson((JSONObject) arr.opt(i));
                data.addRecord(pi);
            }
        }
        page.setData(data);
        return page;
    }
}
