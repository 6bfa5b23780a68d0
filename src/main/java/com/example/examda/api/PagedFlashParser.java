/*
 * Builds a PageInfo whose data holds one Comment2 for each element of the list array. count,
 * pgIndex and pgSize fill the total, page and page size, with 0 for any field that is missing.
 */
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

    PagedFlashParser(NewsApi newsApi)
    {
        this.api = newsApi;
    }

    @Override
    public Object parse(JSONObject jsonObject)
    {
        PageInfo pageInfo = new PageInfo();
        pageInfo.setTotal(jsonObject.optInt("count"));
        pageInfo.setPage(jsonObject.optInt("pgIndex"));
        pageInfo.setPageSize(jsonObject.optInt("pgSize"));
        JSONArray jsonArray = jsonObject.optJSONArray("list");
        List localList = new ArrayList();
        // A missing list array leaves the data as an empty list.
        if (jsonArray != null)
            for (int i = 0; i < jsonArray.length(); i++)
            {
                localList.add(Comment2.fromJson((JSONObject) jsonArray.opt(i)));
            }
        pageInfo.setData(localList);
        return pageInfo;
    }
}
