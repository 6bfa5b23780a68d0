/*
 * Pairs an exam type code with a score string read from JSON; a missing "examType" gives 0 and a
 * missing "score" gives an empty string.
 */
package com.example.examda.model;

import java.io.Serializable;

import org.json.JSONObject;

public class ExamScore implements Serializable {
    private int examType;
    /**
     * Kept as text as received; no numeric parsing happens here.
     */
    private String score;


    public int getExamType() {
        return examType;
    }

    public void setExamType(int examType) {
        this.examType = examType;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getScore() {
        return score;
    }

    public static ExamScore fromJson(JSONObject o) {
        ExamScore r = new ExamScore();
        r.setExamType(o.optInt("examType"));
        r.setScore(o.optString("score"));
        return r;
    }
}
