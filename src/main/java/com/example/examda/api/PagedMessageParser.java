/*
 * Builds a PageInfo for a paged reply, with paging numbers from count, pgIndex and pgSize and data
 * from the list array converted element by element with NewsItem.fromJson.
 */
package com.example.examda.api;

import com.example.examda.model.NewsItem;
import com.example.examda.model.PageInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PagedMessageParser implements ResponseParser {
    final NewsApi api;

    PagedMessageParser(NewsApi newsApi) {
        this.api = newsApi;
    }

    @Override
    public Object parse(JSONObject jsonObject)
    {
        JSONArray jsonArray = jsonObject.optJSONArray("list");
        List localList = new ArrayList();
        PageInfo pageInfo = new PageInfo();
        pageInfo.setTotal(jsonObject.optInt("count"));
        pageInfo.setPage(jsonObject.optInt("pgIndex"));
        pageInfo.setPageSize(jsonObject.optInt("pgSize"));

        // The null test is part of the loop condition, so a missing list array gives empty data
        // without entering the loop.
        for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
            try {
                localList.add(NewsItem.fromJson((JSONObject) jsonArray.get(i)));
            } catch (JSONException jsonException) {
                // A JSONException from get is logged and that element is skipped, so the data can
                // hold fewer items than the array.
                jsonException.printStackTrace();
            }
        }
        pageInfo.setData(localList);
        return pageInfo;
    }
}
