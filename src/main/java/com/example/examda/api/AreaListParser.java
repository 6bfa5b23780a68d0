/*
 * Turns a paged comment reply into a PageInfo. The count, pgIndex and pgSize fields become its
 * total, page and page size, and each entry of list becomes a Comment2.
 */
package com.example.examda.api;

import com.example.examda.model.Comment2;
import com.example.examda.model.PageInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class AreaListParser implements ResponseParser {
    final NewsApi newsApi;

    AreaListParser(NewsApi newsapi) {
        newsApi = newsapi;
    }

    @Override
    public Object parse(JSONObject obj) {
        PageInfo page = new PageInfo();
        page.setTotal(obj.optInt("count"));
        page.setPage(obj.optInt("pgIndex"));
        page.setPageSize(obj.optInt("pgSize"));
        JSONArray arr = obj.optJSONArray("list");
        List comments = new ArrayList();
        // If list is absent, the page still gets an empty data list, never null.
        if (arr != null) {
            for (int i = 0; i < arr.length(); i++) {
                Comment2 item = Comment2.fromJson((JSONObject) arr.opt(i));
                comments.add(item);
            }
        }
        page.setData(comments);
        return page;
    }
}
