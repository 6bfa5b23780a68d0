/*
 * Parses a time window, given as start and end strings, together with a list of news sections.
 * Each section is built by NewsSection.fromJson from the "newsList" array, in array order.
 */
package com.example.examda.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewsBundle {
    private String startTime;
    private String endTime;
    private List newsList = new ArrayList();

    /**
     * Times are stored as the raw strings from the payload and are empty when missing. Without a
     * "newsList" array the bundle has no sections. A non-object element in that array throws
     * ClassCastException.
     */
    public static NewsBundle fromJson(JSONObject json) {
        NewsBundle section = new NewsBundle();
        section.setStartTime(json.optString("startTime"));
        section.setEndTime(json.optString("endTime"));
        JSONArray jsonArray = json.optJSONArray("newsList");
        if (jsonArray != null) {
            for (int i=0;i<jsonArray.length();i++) {
                NewsSection item = NewsSection.fromJson(
                        (JSONObject)jsonArray.opt(i));
                section.addNews(item);
            }
        }

        return section;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void addNews(NewsSection newsSection) {
        newsList.add(newsSection);
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public List getNewsList() {
        return newsList;
    }
}
