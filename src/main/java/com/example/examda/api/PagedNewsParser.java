/*
 * Converts a paged reply into a PageInfo: count, pgIndex and pgSize set the paging fields, and the
 * data is a NewsSection list built from the list array.
 */
package com.example.examda.api;

import com.example.examda.model.NewsSection;
import com.example.examda.model.PageInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class PagedNewsParser implements ResponseParser {
    final NewsApi api;

    PagedNewsParser(NewsApi newsApi) {
        this.api = newsApi;
    }

    @Override
    public Object parse(JSONObject jsonObject) {
        PageInfo pageInfo = new PageInfo();
        List localList = new ArrayList();
        JSONArray jsonArray = jsonObject.optJSONArray("list");
        pageInfo.setTotal(jsonObject.optInt("count"));
        pageInfo.setPage(jsonObject.optInt("pgIndex"));
        pageInfo.setPageSize(jsonObject.optInt("pgSize"));
        // An absent list array leaves the data as an empty list rather than null.
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                localList.add(NewsSection.fromJson((JSONObject) jsonArray.opt(i)));
            }
        }
        pageInfo.setData(localList);
        return pageInfo;
    }
}
