/*
 * Carries one paper's id, name and URL from JSON, with empty strings for missing keys. Because it
 * is Serializable, it can travel inside a serialized CourseDetail2.
 */
package com.example.examda.model;

import java.io.Serializable;

import org.json.JSONObject;

public class PaperItem2 implements Serializable {
    private String paperId;
    private String paperName;
    private String url;

    public static PaperItem2 fromJson(JSONObject json) {
        PaperItem2 item = new PaperItem2();
        item.setPaperId(json.optString("paperId"));
        item.setPaperName(json.optString("paperName"));
        item.setUrl(json.optString("url"));

        return item;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
