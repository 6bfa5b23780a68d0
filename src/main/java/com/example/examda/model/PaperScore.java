/*
 * Holds a paper's summary: id, name, exam type, score, click and comment counts, exam time and
 * year. fromJson reads each value from the matching JSON key. ExamData starts with an empty
 * instance, which can be replaced by one parsed here.
 */
package com.example.examda.model;

import org.json.JSONObject;

public class PaperScore {
    private String paperId;
    private String paperName;
    /**
     * A string here, unlike the int examType of ErrorStats, so values from the two classes must be
     * converted before they are compared.
     */
    private String examType;
    private int score;
    private int clickNum;
    /**
     * Read with optInt, so fractional values are truncated; the unit is whatever the payload uses.
     */
    private int examTime;
    private int commentNum;
    private int year;

    /**
     * Missing numeric keys give 0, so a paper with no "year" reports year 0 and callers cannot
     * tell it apart from an explicit 0. Missing text keys give empty strings.
     */
    public static PaperScore fromJson(JSONObject json) {
        PaperScore paperScore = new PaperScore();
        paperScore.setPaperId(json.optString("paperId"));
        paperScore.setPaperName(json.optString("paperName"));
        paperScore.setExamType(json.optString("examType"));
        paperScore.setScore(json.optInt("score"));
        paperScore.setClickNum(json.optInt("clickNum"));
        paperScore.setExamTime(json.optInt("examTime"));
        paperScore.setCommentNum(json.optInt("commentNum"));
        paperScore.setYear(json.optInt("year"));

        return paperScore;
    }

    public String getPaperName() {
        return paperName;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getExamType() {
        return examType;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public void setClickNum(int clickNum) {
        this.clickNum = clickNum;
    }

    public int getScore() {
        return score;
    }

    public void setExamType(String examType) {
        this.examType = examType;
    }

    public void setExamTime(int examTime) {
        this.examTime = examTime;
    }

    public int getClickNum() {
        return clickNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getExamTime() {
        return examTime;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getYear() {
        return year;
    }
}
