/*
 * Converts a discussion-list reply into a PageInfo carrying count, pgIndex and pgSize, with one
 * Comment per element of the top-level list array as its data.
 */
package com.example.examda.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.example.examda.model.Comment;
import com.example.examda.model.PageInfo;

class TaolunListParser implements ResponseParser {

    final StudyApi api;

    TaolunListParser(StudyApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject json) {


        PageInfo info = new PageInfo();

        info.setTotal(json.optInt("count"));
        info.setPage(json.optInt("pgIndex"));
        info.setPageSize(json.optInt("pgSize"));

        List<Object> reviews = new ArrayList<Object>();
        JSONArray array = json.optJSONArray("list");
        // A missing or empty list array leaves reviews empty, so the page still reports its paging
        // values with no items.
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {

                reviews.add(Comment.fromJson((JSONObject) array.opt(i)));
            }

        }

        info.setData(reviews);

        return info;
    }

}
