/*
 * Produces a PageInfo with paging numbers from count, pgIndex and pgSize, and a data list of
 * NewsReview objects built from each element of the list array.
 */
package com.example.examda.api;

import com.example.examda.model.NewsReview;
import com.example.examda.model.PageInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PagedNoticeParser implements ResponseParser {
    final NewsApi api;

    PagedNoticeParser(NewsApi newsApi) {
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
        // Checking jsonArray for null inside the loop condition means a reply without list just
        // yields empty data.
        for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
            try {
                localList.add(NewsReview.fromJson((JSONObject) jsonArray.get(i)));
            } catch (JSONException jsonException) {
                // Logs the failure and moves on, so one bad element only removes itself from the
                // list.
                jsonException.printStackTrace();
            }
        }
        pageInfo.setData(localList);
        return pageInfo;
    }
}
