package com.example.examda.api;

import com.example.examda.model.NewsSection;
import com.example.examda.model.PageInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class PagedArticleParser implements ResponseParser
{
    final NewsApi api;

    PagedArticleParser(NewsApi paramNewsApi)
    {
        this.api = paramNewsApi;
    }

    @Override
    public Object parse(JSONObject paramJSONObject)
    {
        PageInfo localPageInfo = new PageInfo();
        List localList = new ArrayList();
        JSONArray localJSONArray = paramJSONObject.optJSONArray("list");
        // Paging fields missing from the response read as 0 through optInt.
        localPageInfo.setTotal(paramJSONObject.optInt("count"));
        localPageInfo.setPage(paramJSONObject.optInt("pgIndex"));
        localPageInfo.setPageSize(paramJSONObject.optInt("pgSize"));
        // A missing "list" still yields a PageInfo with an empty data list.
        if (localJSONArray != null)
            for (int i = 0; i < localJSONArray.length(); i++)
            {
                localList.add(NewsSection.fromJson((JSONObject) localJSONArray.opt(i)));
            }
        localPageInfo.setData(localList);
        return localPageInfo;
    }
}
