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

    PagedMessageParser(NewsApi paramNewsApi) {
        this.api = paramNewsApi;
    }

    @Override
    public Object parse(JSONObject paramJSONObject)
    {
        JSONArray localJSONArray = paramJSONObject.optJSONArray("list");
        List localList = new ArrayList();
        PageInfo localPageInfo = new PageInfo();
        // Paging values come from the top level; absent ones default to 0.
        localPageInfo.setTotal(paramJSONObject.optInt("count"));
        localPageInfo.setPage(paramJSONObject.optInt("pgIndex"));
        localPageInfo.setPageSize(paramJSONObject.optInt("pgSize"));

        for (int i = 0; localJSONArray != null && i < localJSONArray.length(); i++) {
            try {
                localList.add(NewsItem.fromJson((JSONObject) localJSONArray.get(i)));
            } catch (JSONException localJSONException) {
                // An element that raises JSONException is skipped, so the data list can be shorter
                // than "list".
                localJSONException.printStackTrace();
            }
        }
        localPageInfo.setData(localList);
        return localPageInfo;
    }
}
