/*
 * Converts a reply with more discussion responses into a PageInfo holding top-level paging values
 * and one Comment per element of list.reviews.
 */
package com.example.examda.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.example.examda.model.Comment;
import com.example.examda.model.PageInfo;

class ReviewsParser implements ResponseParser {

    final StudyApi api;

    ReviewsParser(StudyApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject json) {


        PageInfo info = new PageInfo();

        info.setTotal(json.optInt("count"));
        info.setPage(json.optInt("pgIndex"));
        info.setPageSize(json.optInt("pgSize"));

        List<Object> reviews = new ArrayList<Object>();
        JSONObject list = json.optJSONObject("list");
        // Unlike most parsers here, a missing list object is tolerated, and so is a missing or
        // empty reviews array: either case yields a page with an empty data list.
        JSONArray rs = list != null ? list.optJSONArray("reviews") : null;
        if (rs != null && rs.length() > 0) {
            for (int i = 0; i < rs.length(); i++) {

                reviews.add(Comment.fromJson((JSONObject) rs.opt(i)));
            }

        }

        info.setData(reviews);

        return info;
    }

}
