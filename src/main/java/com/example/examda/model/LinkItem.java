/*
 * Pairs a title with a URL read from JSON. Either becomes an empty string when its key is missing,
 * and the setters can overwrite both afterwards.
 */
package com.example.examda.model;

import org.json.JSONObject;

public class LinkItem {
    private String title;
    private String url;

    public static LinkItem fromJson(JSONObject json) {
        LinkItem item = new LinkItem();
        item.setTitle(json.optString("title"));
        item.setUrl(json.optString("url"));

        return item;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
