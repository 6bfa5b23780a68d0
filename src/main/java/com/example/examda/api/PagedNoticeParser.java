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

    PagedNoticeParser(NewsApi paramNewsApi) {
        this.api = paramNewsApi;
    }

    @Override
    public Object parse(JSONObject paramJSONObject)
    {
        JSONArray localJSONArray = paramJSONObject.optJSONArray("list");
        List localList = new ArrayList();
        PageInfo localPageInfo = new PageInfo();
        // Missing paging fields default to 0 through optInt.
        localPageInfo.setTotal(paramJSONObject.optInt("count"));
        localPageInfo.setPage(paramJSONObject.optInt("pgIndex"));
        localPageInfo.setPageSize(paramJSONObject.optInt("pgSize"));
        for (int i = 0; localJSONArray != null && i < localJSONArray.length(); i++) {
            try {
                localList.add(NewsReview.fromJson((JSONObject) localJSONArray.get(i)));
            } catch (JSONException localJSONException) {
                // A failing element is logged and left out; the rest are still parsed.
                localJSONException.printStackTrace();
            }
        }
        localPageInfo.setData(localList);
        return localPageInfo;
    }
}
