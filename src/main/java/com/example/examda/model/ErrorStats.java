/*
 * Holds counts for one exam type: how many questions were done, how many were wrong, and an error
 * rate. Each is read as an int from JSON by fromJson or set directly.
 */
package com.example.examda.model;

import org.json.JSONObject;

public class ErrorStats {
    private int examType;
    private int errorCount;
    private int doneCount;
    /**
     * Parsed with optInt, so a fractional rate in the payload is truncated toward zero; for
     * example, 33.7 becomes 33. No value is computed here from the two counts.
     */
    private int errorRate;

    public static ErrorStats fromJson(JSONObject json) {
        ErrorStats errorStats = new ErrorStats();
        errorStats.setErrorCount(json.optInt("errorCount"));
        errorStats.setDoneCount(json.optInt("doneCount"));
        errorStats.setExamType(json.optInt("examType"));
        errorStats.setErrorRate(json.optInt("errorRate"));
        return errorStats;
    }

    public int getExamType() {
        return examType;
    }

    public void setExamType(int examType) {
        this.examType = examType;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public int getDoneCount() {
        return doneCount;
    }

    public void setDoneCount(int doneCount) {
        this.doneCount = doneCount;
    }

    public int getErrorRate() {
        return errorRate;
    }

    public void setErrorRate(int errorRate) {
        this.errorRate = errorRate;
    }
}
