/*
 * Builds a PageInfo for the exam page reply, used by getExamList. Paging comes from the top level,
 * and all content is gathered into one ResultBundle from the list object: examClass as ClassNode
 * entries, years as plain string labels, areas as AreaInfo, and paperList as PaperItem records.
 * Any of the four arrays may be missing and is then skipped.
 */
package com.example.examda.api;

import com.example.examda.model.AreaInfo;
import com.example.examda.model.ClassNode;
import com.example.examda.model.PageInfo;
import com.example.examda.model.PaperItem;
import com.example.examda.model.ResultBundle;

import org.json.JSONArray;
import org.json.JSONObject;

class ExamPageParser implements ResponseParser {
    final TikuApi tikuApi;

    ExamPageParser(TikuApi tikuapi) {
        tikuApi = tikuapi;
    }

    @Override
    public Object parse(JSONObject obj) {
        PageInfo page = new PageInfo();
        page.setPage(obj.optInt("pgIndex"));
        page.setPageSize(obj.optInt("pgSize"));
        page.setTotal(obj.optInt("count"));

        // list itself must be an object. The four arrays below are all read from it, reusing the
        // arr variable.
        JSONObject jobj = obj.optJSONObject("list");

        ResultBundle data = new ResultBundle();

        JSONArray arr = jobj.optJSONArray("examClass");
        if (arr != null) {
            for (int i = 0; i < arr.length(); i++) {
                ClassNode cn = ClassNode.fromJson((JSONObject) arr.opt(i));
                data.addEntry(cn);
            }
        }
        arr = jobj.optJSONArray("years");
        if (arr != null) {
            for (int i = 0; i < arr.length(); i++) {
                String s = arr.optString(i);
                data.addLabel(s);
            }
        }
        arr = jobj.optJSONArray("areas");
        if (arr != null) {
            for (int i = 0; i < arr.length(); i++) {
                AreaInfo ai = AreaInfo.fromJson((JSONObject) arr.opt(i));
                data.addArea(ai);
            }
        }
        arr = jobj.optJSONArray("paperList");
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
