/*
 * Describes one exam paper in a list, read from JSON: name, score, exam time, question count,
 * completion and click counts, and several flag strings. fromJson first decides which paper id to
 * keep, then copies the other keys with optString or optInt, so missing ones become "" or 0.
 * status and extra are not read from JSON and change only through their setters.
 */
package com.example.examda.model;

import org.json.JSONObject;

public class PaperItem {
    private String id;
    private String paperId;
    private String paperName;
    private int score;
    private int examTime;
    private int questionNum;
    private int completedTf;
    private int clickNum;
    /**
     * isRec, isNew and isCourse stay as the raw strings from JSON, so compare them as text, not as
     * booleans.
     */
    private String isRec;
    private String isNew;
    private String isCourse;
    private String addDate;

    /**
     * Starts at 0 from fromJson; any other value comes from callers.
     */
    private int status;

    /**
     * Never filled from JSON and has no getter here.
     */
    private String extra;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPaperName() {
        return paperName;
    }

    public void setExamTime(int examTime) {
        this.examTime = examTime;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public int getCompletedTf() {
        return completedTf;
    }

    public void setQuestionNum(int questionNum) {
        this.questionNum = questionNum;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public int getClickNum() {
        return clickNum;
    }

    public void setCompletedTf(int completedTf) {
        this.completedTf = completedTf;
    }

    public void setIsRec(String isRec) {
        this.isRec = isRec;
    }

    public void setClickNum(int clickNum) {
        this.clickNum = clickNum;
    }

    public String getIsRec() {
        return isRec;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }

    public String getIsNew() {
        return isNew;
    }

    public void setIsCourse(String isCourse) {
        this.isCourse = isCourse;
    }

    public String getIsCourse() {
        return isCourse;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    public String getAddDate() {
        return addDate;
    }

    /**
     * The paper id comes from "linkPaperId" when optInt reads it as greater than 0, so 57 gives
     * "57". It comes from "paperId" when the link is absent, 0, negative or non-numeric. The id
     * field always comes from "id".
     */
    public static PaperItem fromJson(JSONObject o) {
        PaperItem r = new PaperItem();
        r.setId(o.optString("id"));
        // a linked paper takes the place of the paper itself
        if (o.optInt("linkPaperId") > 0)
            r.setPaperId(o.optString("linkPaperId"));
        else
            r.setPaperId(o.optString("paperId"));
        r.setPaperName(o.optString("paperName"));
        r.setAddDate(o.optString("addDate"));

        r.setScore(o.optInt("score"));
        r.setExamTime(o.optInt("examTime"));
        r.setQuestionNum(o.optInt("questionNum"));
        r.setCompletedTf(o.optInt("completedTf"));
        r.setClickNum(o.optInt("clickNum"));
        r.setIsRec(o.optString("isRec"));
        r.setIsNew(o.optString("isNew"));
        r.setIsCourse(o.optString("isCourse"));
        // Always set to 0, so every freshly parsed paper starts in the same state whatever the
        // JSON holds.
        r.setStatus(0);
        return r;
    }

}
