/*
 * Parses a tree of per-chapter progress counters from JSON. fromJson reads the exam, done and
 * error numbers of one chapter, then recurses into "childList". Each child is appended in array
 * order to a raw list that getChildren returns live.
 */
package com.example.examda.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChapterProgress {
    private int chapterId;
    private String chapterName;
    private int examNum;
    private int errorNum;
    private int doneNum;
    /**
     * Holds only ChapterProgress objects when filled by fromJson; casting elements is left to the
     * reader.
     */
    private List children = new ArrayList();

    /**
     * The chapter id is read as an int here, so a non-numeric id falls back to 0, and missing
     * counts also become 0. A missing or non-array "childList" leaves the node a leaf. An element
     * that is not a JSON object fails the cast.
     */
    public static ChapterProgress fromJson(JSONObject json) {
        ChapterProgress progress = new ChapterProgress();
        progress.setChapterId(json.optInt("chapterId"));
        progress.setChapterName(json.optString("chapterName"));
        progress.setExamNum(json.optInt("examNum"));
        progress.setDoneNum(json.optInt("doneNum"));
        progress.setErrorNum(json.optInt("errorNum"));
        JSONArray jsonArray = json.optJSONArray("childList");
        if (jsonArray != null) {
            for (int i=0;i<jsonArray.length();i++) {
                progress.addChild(ChapterProgress.fromJson(
                        (JSONObject)jsonArray.opt(i)));
            }
        }

        return progress;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public void setExamNum(int examNum) {
        this.examNum = examNum;
    }

    public void setDoneNum(int doneNum) {
        this.doneNum = doneNum;
    }

    public void addChild(ChapterProgress chapterProgress) {
        children.add(chapterProgress);
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setErrorNum(int errorNum) {
        this.errorNum = errorNum;
    }

    public int getExamNum() {
        return examNum;
    }

    public List getChildren() {
        return children;
    }
}
