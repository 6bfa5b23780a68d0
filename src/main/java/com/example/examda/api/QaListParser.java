/*
 * Converts a question-list reply into a PageInfo carrying count, pgIndex and pgSize as paging
 * values, with one QuestionItem per element of the top-level list array as its data.
 */
package com.example.examda.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.example.examda.model.PageInfo;
import com.example.examda.model.QuestionItem;

class QaListParser implements ResponseParser {

    final StudyApi api;

    QaListParser(StudyApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject json) {


        PageInfo info = new PageInfo();

        info.setTotal(json.optInt("count"));
        info.setPage(json.optInt("pgIndex"));
        info.setPageSize(json.optInt("pgSize"));

        List<QuestionItem> items = new ArrayList<QuestionItem>();
        JSONArray array = json.optJSONArray("list");
        // A missing or empty list array leaves items empty, so the PageInfo still carries paging
        // values but no data.
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {

                items.add(QuestionItem.fromJson((JSONObject) array.opt(i)));
            }

        }

        info.setData(items);

        return info;
    }

}
