package com.example.examda.api;

import com.example.examda.model.NewsSection;
import com.example.examda.model.PageInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class PagedNewsParser implements ResponseParser {
    final NewsApi api;

    PagedNewsParser(NewsApi paramNewsApi) {
        this.api = paramNewsApi;
    }

    @Override
    public Object parse(JSONObject paramJSONObject) {
        PageInfo localPageInfo = new PageInfo();
        List localList = new ArrayList();
        JSONArray localJSONArray = paramJSONObject.optJSONArray("list");
        // Each paging value falls back to 0 when its key is missing or not numeric.
        localPageInfo.setTotal(paramJSONObject.optInt("count"));
        localPageInfo.setPage(paramJSONObject.optInt("pgIndex"));
        localPageInfo.setPageSize(paramJSONObject.optInt("pgSize"));
        // When "list" is absent, the data list is set empty rather than null.
        if (localJSONArray != null) {
            for (int i = 0; i < localJSONArray.length(); i++) {
                localList.add(NewsSection.fromJson((JSONObject) localJSONArray.opt(i)));
            }
        }
        localPageInfo.setData(localList);
        return localPageInfo;
    }
}
