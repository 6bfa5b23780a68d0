/*
 * Serializable snapshot of a user's practice statistics for one course, built from a server JSON
 * object by fromJson. Counts, durations, scores and averages are read with optString and stored as
 * strings, so callers must parse them before doing arithmetic. The correct rate and the two
 * exceed-percentages are read with optInt and stored as ints. Three free-text fields carry the
 * level description, the ranking description and the study advice, which are shown as given.
 */
package com.example.examda.module.quesBank.model;

import java.io.Serializable;

import org.json.JSONObject;

public class StudyStatistics implements Serializable {

    private String id;
    private String userId;
    private String classId;//课程ID
    /**
     * These sums are kept in their JSON text form: optString turns a numeric value such as 12 into
     * "12", and a missing key gives its default instead of null.
     */
    private String chapterSum;//做题章节总数
    private String examDaySum;//做题天数
    private String paperSum;//做题套数
    private String examSum;//做题数量
    private String errorCount;//错题数量
    private String timeSum;//做题总时长
    private String scoreSum;//模拟考试总分
    private String favCount;//收藏数量
    private String userExamTopAvg;//自动组卷平均分
    /**
     * Stored as an int, so optInt truncates a fractional value, for example 87.6 becomes 87, and
     * it also parses a numeric string such as "87".
     */
    private int rightRate;//正确率
    private int ratePercentage;//正确率超出百分比
    private int scorePercentage;//模拟考试超出百分比
    private String levelMsg;//学业水平描述
    private String diligenceMsg;//做题排名描述
    private String advice;//学习建议

    /**
     * Reads every key with optString or optInt, so a missing or mistyped key yields the default
     * (an empty string, or 0 for the ints) instead of a JSONException. The returned object is
     * always fully populated, and none of its string fields is null.
     */
    public static StudyStatistics fromJson(JSONObject json) {
        StudyStatistics i = new StudyStatistics();
        i.setId(json.optString("id"));
        i.setUserId(json.optString("userId"));
        i.setClassId(json.optString("classId"));
        i.setChapterSum(json.optString("chapterSum"));
        i.setExamDaySum(json.optString("examDaySum"));
        i.setPaperSum(json.optString("paperSum"));
        i.setExamSum(json.optString("examSum"));
        i.setErrorCount(json.optString("errorCount"));
        i.setTimeSum(json.optString("timeSum"));
        i.setScoreSum(json.optString("scoreSum"));
        i.setFavCount(json.optString("favCount"));
        i.setUserExamTopAvg(json.optString("userExamTopAvg"));
        i.setRightRate(json.optInt("rightRate"));
        i.setRatePercentage(json.optInt("ratePercentage"));
        i.setScorePercentage(json.optInt("scorePercentage"));
        i.setLevelMsg(json.optString("levelMsg"));
        i.setDiligenceMsg(json.optString("diligenceMsg"));
        i.setAdvice(json.optString("advice"));
        return i;
    }

    public String getLevelMsg() {
        return levelMsg;
    }

    public void setRightRate(int rightRate) {
        this.rightRate = rightRate;
    }

    public void setLevelMsg(String levelMsg) {
        this.levelMsg = levelMsg;
    }

    public String getDiligenceMsg() {
        return diligenceMsg;
    }

    public void setRatePercentage(int ratePercentage) {
        this.ratePercentage = ratePercentage;
    }

    public void setDiligenceMsg(String diligenceMsg) {
        this.diligenceMsg = diligenceMsg;
    }

    public String getAdvice() {
        return advice;
    }

    public void setScorePercentage(int scorePercentage) {
        this.scorePercentage = scorePercentage;
    }

    public void setAdvice(String advice) {
        this.advice = advice;
    }

    public String getUserId() {
        return userId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClassId() {
        return classId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getExamSum() {
        return examSum;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getFavCount() {
        return favCount;
    }

    public void setChapterSum(String chapterSum) {
        this.chapterSum = chapterSum;
    }

    public String getUserExamTopAvg() {
        return userExamTopAvg;
    }

    public void setExamDaySum(String examDaySum) {
        this.examDaySum = examDaySum;
    }

    public int getRightRate() {
        return rightRate;
    }

    public void setPaperSum(String paperSum) {
        this.paperSum = paperSum;
    }

    public int getRatePercentage() {
        return ratePercentage;
    }

    public void setExamSum(String examSum) {
        this.examSum = examSum;
    }

    public int getScorePercentage() {
        return scorePercentage;
    }

    public void setErrorCount(String errorCount) {
        this.errorCount = errorCount;
    }

    public void setTimeSum(String timeSum) {
        this.timeSum = timeSum;
    }

    public void setScoreSum(String scoreSum) {
        this.scoreSum = scoreSum;
    }

    public void setFavCount(String favCount) {
        this.favCount = favCount;
    }

    public void setUserExamTopAvg(String userExamTopAvg) {
        this.userExamTopAvg = userExamTopAvg;
    }
}
