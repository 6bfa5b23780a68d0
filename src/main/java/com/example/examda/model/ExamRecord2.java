/*
 * Maps one JSON record to its id, class name, kid and downkid, counts, average correctness, add
 * time and a daily flag. Only fromJson fills it from a payload, and only some of the fields have
 * getters.
 */
package com.example.examda.model;

import org.json.JSONObject;

public class ExamRecord2 {
    private int id;
    private String classCname;
    private int kid;
    private int downkid;
    private int count;
    private int doneCount;
    /**
     * Read with optDouble, so a missing "avgCorrect" gives NaN rather than 0. NaN compares false
     * with every number, so callers formatting or comparing it should check Double.isNaN.
     */
    private double avgCorrect;
    /**
     * Kept as the raw string from the payload; no date parsing happens here.
     */
    private String addTime;
    /**
     * Filled from the key "isUserDaily". A missing key, or a value that is neither a boolean nor
     * the text "true" or "false", gives false.
     */
    private boolean userDaily;

    public static ExamRecord2 fromJson(JSONObject json) {
        ExamRecord2 examRecord2 = new ExamRecord2();
        examRecord2.setId(json.optInt("id"));
        examRecord2.setClassCname(json.optString("classCname"));
        examRecord2.setKid(json.optInt("kid"));
        examRecord2.setDownkid(json.optInt("downkid"));
        examRecord2.setAddTime(json.optString("addTime"));
        examRecord2.setCount(json.optInt("count"));
        examRecord2.setAvgCorrect(json.optDouble("avgCorrect"));
        examRecord2.setDoneCount(json.optInt("doneCount"));
        examRecord2.setUserDaily(json.optBoolean("isUserDaily"));

        return examRecord2;
    }

    public int getId() {
        return id;
    }

    public void setAvgCorrect(double avgCorrect) {
        this.avgCorrect = avgCorrect;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setClassCname(String classCname) {
        this.classCname = classCname;
    }

    public void setUserDaily(boolean userDaily) {
        this.userDaily = userDaily;
    }

    public String getClassCname() {
        return classCname;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setKid(int kid) {
        this.kid = kid;
    }

    public int getCount() {
        return count;
    }

    public void setDownkid(int downkid) {
        this.downkid = downkid;
    }

    public double getAvgCorrect() {
        return avgCorrect;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getDoneCount() {
        return doneCount;
    }

    public void setDoneCount(int doneCount) {
        this.doneCount = doneCount;
    }
}
