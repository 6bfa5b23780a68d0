/*
 * Turns a paged reply into a PageInfo whose data is a list of NewsSection, one for each element of
 * the list array. Total, page and page size come from count, pgIndex and pgSize.
 */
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

    PagedArticleParser(NewsApi newsApi)
    {
        this.api = newsApi;
    }

    @Override
    public Object parse(JSONObject jsonObject)
    {
        PageInfo pageInfo = new PageInfo();
        List localList = new ArrayList();
        JSONArray jsonArray = jsonObject.optJSONArray("list");
        // optInt yields 0 for a missing field, so a reply without paging info reports 0 for all
        // three.
        pageInfo.setTotal(jsonObject.optInt("count"));
        pageInfo.setPage(jsonObject.optInt("pgIndex"));
        pageInfo.setPageSize(jsonObject.optInt("pgSize"));
        // Without a list array the data is an empty list, never null.
        if (jsonArray != null)
            for (int i = 0; i < jsonArray.length(); i++)
            {
                localList.add(NewsSection.fromJson((JSONObject) jsonArray.opt(i)));
            }
        pageInfo.setData(localList);
        return pageInfo;
    }
}
