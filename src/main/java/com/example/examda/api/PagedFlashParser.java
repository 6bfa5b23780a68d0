package com.example.examda.api;

import com.example.examda.model.Comment2;
import com.example.examda.model.PageInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class PagedFlashParser implements ResponseParser
{
    final NewsApi api;

    PagedFlashParser(NewsApi paramNewsApi)
    {
        this.api = paramNewsApi;
    }

    @Override
    public Object parse(JSONObject paramJSONObject)
    {
        PageInfo localPageInfo = new PageInfo();
        // optInt turns a missing or non-numeric paging field into 0.
        localPageInfo.setTotal(paramJSONObject.optInt("count"));
        localPageInfo.setPage(paramJSONObject.optInt("pgIndex"));
        localPageInfo.setPageSize(paramJSONObject.optInt("pgSize"));
        JSONArray localJSONArray = paramJSONObject.optJSONArray("list");
        List localList = new ArrayList();
        // A missing "list" leaves an empty but non-null data list of Comment2 items.
        if (localJSONArray != null)
            for (int i = 0; i < localJSONArray.length(); i++)
            {
                localList.add(Comment2.fromJson((JSONObject) localJSONArray.opt(i)));
            }
        localPageInfo.setData(localList);
        return localPageInfo;
    }
}
