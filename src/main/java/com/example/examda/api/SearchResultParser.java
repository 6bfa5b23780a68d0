package com.example.examda.api;

import com.example.examda.model.NewsSection;
import com.example.examda.model.PageInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class SearchResultParser implements ResponseParser
{
    final NewsApi api;

    SearchResultParser(NewsApi paramNewsApi)
    {
        this.api = paramNewsApi;
    }

    @Override
    public Object parse(JSONObject paramJSONObject)
    {
        PageInfo localPageInfo = new PageInfo();
        List localList = new ArrayList();
        JSONArray localJSONArray = paramJSONObject.optJSONArray("list");
        // optInt gives 0 for a missing or non-numeric paging field, so every PageInfo field is
        // always set.
        localPageInfo.setTotal(paramJSONObject.optInt("count"));
        localPageInfo.setPage(paramJSONObject.optInt("pgIndex"));
        localPageInfo.setPageSize(paramJSONObject.optInt("pgSize"));
        // Without "list", the result still carries an empty, non-null data list.
        if (localJSONArray != null)
            for (int i = 0; i < localJSONArray.length(); i++)
            {
                localList.add(NewsSection.fromJson((JSONObject) localJSONArray.opt(i)));
            }
        localPageInfo.setData(localList);
        return localPageInfo;
    }
}
