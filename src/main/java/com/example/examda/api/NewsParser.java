/*
 * Converts a news reply into a PageInfo with paging taken from the top-level count, pgIndex and
 * pgSize. Its data is a map of three NewsSection lists, read from the newsList, courseList and
 * groupNewsList arrays inside the list object.
 */
package com.example.examda.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.example.examda.model.NewsSection;
import com.example.examda.model.PageInfo;

class NewsParser implements ResponseParser {

    final NewsApi api;

    NewsParser(NewsApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject json) {

        PageInfo info = new PageInfo();

        // list must be an object, because unlike the three arrays it is dereferenced without a
        // null check.
        JSONObject object = json.optJSONObject("list");
        info.setTotal(json.optInt("count"));
        info.setPage(json.optInt("pgIndex"));
        info.setPageSize(json.optInt("pgSize"));

        List<NewsSection> list = new ArrayList<NewsSection>();
        List<NewsSection> list2 = new ArrayList<NewsSection>();
        List<NewsSection> list3 = new ArrayList<NewsSection>();
        Map<String,Object> items = new HashMap<String,Object>();
        JSONArray array = object.optJSONArray("newsList");
        JSONArray array2 = object.optJSONArray("courseList");
        JSONArray array3 = object.optJSONArray("groupNewsList");
        // Each array is optional, and a missing one leaves its list empty; every element is cast
        // to JSONObject before NewsSection.fromJson.
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {

                list.add(NewsSection.fromJson((JSONObject) array.opt(i)));
            }
        }

        if (array2 != null) {
            for (int i = 0; i < array2.length(); i++) {

                list2.add(NewsSection.fromJson((JSONObject) array2.opt(i)));
            }

        }

        if (array3 != null) {
            for (int i = 0; i < array3.length(); i++) {

                list3.add(NewsSection.fromJson((JSONObject) array3.opt(i)));
            }

        }
        // The map always gets all three keys: two news entries and no courseList, for example,
        // give lists of sizes 2, 0 and 0.
        items.put("newsList",list);
        items.put("courseList",list2);
        items.put("groupNewsList",list3);
        info.setData(items);

        return info;
    }

}
