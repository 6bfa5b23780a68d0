/*
 * Parses the home-page response into a PageInfo whose data is a map of five lists. The top-level
 * "count", "pgIndex" and "pgSize" fields fill the paging numbers. Then the "list" object's
 * "newsList", "flashList", "courseList", "specialList" and "navList" arrays are each read into
 * their own list of NewsSection items. Every list is stored under the same key as the array it
 * came from.
 */
package com.example.examda.api;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import com.example.examda.model.NewsSection;
import com.example.examda.model.PageInfo;

class HomeDataParser implements ResponseParser {
    final NewsApi host;

    HomeDataParser(NewsApi host) {
        this.host = host;
    }

    @Override
    public Object parse(JSONObject json) {
        PageInfo pageInfo = new PageInfo();
        JSONObject listObject = json.optJSONObject("list");
        pageInfo.setTotal(json.optInt("count"));
        pageInfo.setPage(json.optInt("pgIndex"));
        pageInfo.setPageSize(json.optInt("pgSize"));
        // The five lists are created up front, so a missing array still puts an empty list in the
        // map instead of leaving its key out.
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        ArrayList arrayList4 = new ArrayList();
        ArrayList arrayList5 = new ArrayList();
        HashMap hashMap = new HashMap();
        JSONArray newsArray = listObject.optJSONArray("newsList");
        JSONArray flashArray = listObject.optJSONArray("flashList");
        JSONArray courseArray = listObject.optJSONArray("courseList");
        JSONArray specialArray = listObject.optJSONArray("specialList");
        JSONArray navArray = listObject.optJSONArray("navList");
        // All five sections share the NewsSection element type, and each keeps the server's order.
        if (newsArray != null) {
            for (int i = 0; i < newsArray.length(); i++) {
                arrayList.add(NewsSection.fromJson((JSONObject) newsArray.opt(i)));
            }
        }
        if (flashArray != null) {
            for (int i2 = 0; i2 < flashArray.length(); i2++) {
                arrayList2.add(NewsSection.fromJson((JSONObject) flashArray.opt(i2)));
            }
        }
        if (courseArray != null) {
            for (int i3 = 0; i3 < courseArray.length(); i3++) {
                arrayList3.add(NewsSection.fromJson((JSONObject) courseArray.opt(i3)));
            }
        }
        if (specialArray != null) {
            for (int i4 = 0; i4 < specialArray.length(); i4++) {
                arrayList4.add(NewsSection.fromJson((JSONObject) specialArray.opt(i4)));
            }
        }
        if (navArray != null) {
            for (int i5 = 0; i5 < navArray.length(); i5++) {
                arrayList5.add(NewsSection.fromJson((JSONObject) navArray.opt(i5)));
            }
        }
        // For example, a response with two "flashList" entries and no "navList" gives the map a
        // two-item "flashList" and an empty "navList".
        hashMap.put("newsList", arrayList);
        hashMap.put("flashList", arrayList2);
        hashMap.put("courseList", arrayList3);
        hashMap.put("specialList", arrayList4);
        hashMap.put("navList", arrayList5);
        pageInfo.setData(hashMap);
        return pageInfo;
    }
}
