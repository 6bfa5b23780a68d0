/*
 * Groups the lessons of one chapter. fromJson reads the chapter's id and name and turns each
 * object of "detailList" into a LessonItem, keeping them in array order. The class is
 * Serializable, so serializing it also serializes the list contents, which LessonItem supports.
 */
package com.example.examda.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChapterSection implements Serializable {
    private String id;
    private String chapterName;
    private List details = new ArrayList();

    /**
     * Without a "detailList" array the section has no lessons. An element that is not a JSON
     * object throws ClassCastException. A missing id or name becomes an empty string.
     */
    public static ChapterSection fromJson(JSONObject json) {
        ChapterSection chapterSection = new ChapterSection();
        chapterSection.setChapterName(json.optString("chapterName"));
        chapterSection.setId(json.optString("id"));
        JSONArray jsonArray = json.optJSONArray("detailList");
        if (jsonArray != null) {
            for (int i=0;i<jsonArray.length();i++) {
                LessonItem lessonItem = LessonItem.fromJson((JSONObject)jsonArray.opt(i));
                chapterSection.addDetail(lessonItem);
            }
        }

        return chapterSection;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void addDetail(LessonItem lessonItem) {
        details.add(lessonItem);
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public List getDetails() {
        return details;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
