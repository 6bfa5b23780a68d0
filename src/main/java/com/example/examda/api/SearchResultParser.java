/*
 * Turns a news search response into one PageInfo: the total, page and page size from count,
 * pgIndex and pgSize, with its data set to a list of NewsSection objects built from "list" in
 * array order. The paging fields are set before the list is built, and data is assigned last.
 */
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

    SearchResultParser(NewsApi newsApi)
    {
        this.api = newsApi;
    }

    @Override
    public Object parse(JSONObject jsonObject)
    {
        PageInfo pageInfo = new PageInfo();
        List localList = new ArrayList();
        JSONArray jsonArray = jsonObject.optJSONArray("list");
        // optInt gives 0 for a missing or non-numeric paging field, so every PageInfo field is
        // always set.
        pageInfo.setTotal(jsonObject.optInt("count"));
        pageInfo.setPage(jsonObject.optInt("pgIndex"));
        pageInfo.setPageSize(jsonObject.optInt("pgSize"));
        // Without "list", the result still carries an empty, non-null data list.
        if (jsonArray != null)
            for (int i = 0; i < jsonArray.length(); i++)
            {
                // The cast needs every element to be a JSON object; any other element throws
                // ClassCastException and no PageInfo is returned.
                localList.add(NewsSection.fromJson((JSONObject) jsonArray.opt(i)));
            }
        pageInfo.setData(localList);
        return pageInfo;
    }
}
