/*
 * Unwraps the reply's list object and builds a QuestionFilter from it. This is the parser used for
 * getChapterDetail.
 */
package com.example.examda.api;

import com.example.examda.model.QuestionFilter;

import org.json.JSONObject;

class ChapterDetailParser implements ResponseParser {
    final TikuApi tikuApi;

    ChapterDetailParser(TikuApi tikuapi) {
        tikuApi = tikuapi;
    }

    @Override
    public Object parse(JSONObject obj) {
        JSONObject jobj = obj.optJSONObject("list");
        QuestionFilter qf = QuestionFilter.fromJson(jobj);
        return qf;
    }
}
