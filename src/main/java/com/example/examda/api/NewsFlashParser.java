/*
 * Builds a PageInfo from a paged reply. count, pgIndex and pgSize come from the top level. The
 * newsList and flashList arrays are read from the nested list object, converted with
 * NewsSection.fromJson, and stored as two lists in a map under the same keys.
 */
package com.example.examda.api;

import com.example.examda.model.NewsSection;
import com.example.examda.model.PageInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class NewsFlashParser implements ResponseParser {
    final NewsApi api;

    NewsFlashParser(NewsApi newsApi) {
        this.api = newsApi;
    }

    @Override
    public Object parse(JSONObject paramJSONObject) {
        PageInfo pageInfo = new PageInfo();
        JSONObject localJSONObject = paramJSONObject.optJSONObject("list");
        // Paging numbers come from the root object, not from list; optInt gives 0 for any missing
        // one.
        pageInfo.setTotal(paramJSONObject.optInt("count"));
        pageInfo.setPage(paramJSONObject.optInt("pgIndex"));
        pageInfo.setPageSize(paramJSONObject.optInt("pgSize"));
        List localList1 = new ArrayList();
        List localList2 = new ArrayList();
        Map localMap = new HashMap();
        // A reply without a list object throws here, and dispatch turns that into its format
        // error.
        JSONArray newsArray = localJSONObject.optJSONArray("newsList");
        JSONArray flashArray = localJSONObject.optJSONArray("flashList");
        if (newsArray != null) {
            for (int j = 0; j < newsArray.length(); j++) {
                localList1.add(NewsSection.fromJson((JSONObject) newsArray.opt(j)));
            }
        }
        if (flashArray != null) {
            for (int k = 0; k < flashArray.length(); k++) {
                localList2.add(NewsSection.fromJson((JSONObject) flashArray.opt(k)));
            }
        }
        // Both keys are set even when an array was absent, so readers get an empty list rather
        // than null.
        localMap.put("newsList", localList1);
        localMap.put("flashList", localList2);
        pageInfo.setData(localMap);
        return pageInfo;
    }
}
