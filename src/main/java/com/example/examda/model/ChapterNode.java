/*
 * Builds a chapter tree from JSON, with per-chapter counts of questions done and answered wrong.
 * fromJson fills the scalar fields from one object and recurses into each object of
 * "childChapterList", so the returned root carries the whole hierarchy through getChildren. Each
 * child stores its parent's id as a plain string read from the payload; no link back to the parent
 * object is kept.
 */
package com.example.examda.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChapterNode {
    private String chapterId;
    private String chapterName;
    private String areaName;
    private String parentId;
    private int year;
    private int errorCount;
    private int doneCount;
    /**
     * Raw list that fromJson fills only with ChapterNode instances, so callers must cast elements
     * when reading. It starts empty, so leaves return an empty list rather than null.
     */
    private List children = new ArrayList();

    /**
     * Absent keys give empty strings for ids and names and 0 for year and both counts, so a
     * chapter with no "doneCount" reads as zero done. Children are appended in array order. A
     * non-object element in "childChapterList" throws ClassCastException at the cast.
     */
    public static ChapterNode fromJson(JSONObject json) {
        ChapterNode chapter = new ChapterNode();
        chapter.setChapterId(json.optString("chapterId"));
        chapter.setChapterName(json.optString("chapterName"));
        chapter.setAreaName(json.optString("areaName"));
        chapter.setParentId(json.optString("parentId"));
        chapter.setYear(json.optInt("year"));
        chapter.setErrorCount(json.optInt("errorCount"));
        chapter.setDoneCount(json.optInt("doneCount"));
        JSONArray jsonArray = json.optJSONArray("childChapterList");
        if (jsonArray != null) {
            for (int i=0;i<jsonArray.length();i++) {
                chapter.addChild(ChapterNode.fromJson(
                        (JSONObject)jsonArray.opt(i)));
            }
        }

        return chapter;
    }

    public int getDoneCount() {
        return doneCount;
    }

    public void setDoneCount(int doneCount) {
        this.doneCount = doneCount;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public void addChild(ChapterNode chl) {
        children.add(chl);
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public List getChildren() {
        return children;
    }
}
