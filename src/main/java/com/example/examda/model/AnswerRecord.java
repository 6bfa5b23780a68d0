/*
 * Holds one answer-history record read from JSON, and can nest further records of the same type
 * under it to form a tree. fromJson fills each scalar field with optString, so a missing key gives
 * an empty string rather than null. It then recurses into the "answerList" array to build the
 * children in array order.
 */
package com.example.examda.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AnswerRecord {

    private String examTime;
    private String examId;
    private String etype;
    private String content;
    private String addTime;
    private String userScore;
    private String rightOrWrong;
    /**
     * Child records; only addAnswer adds to it, and getAnswers hands out the live list, so a
     * caller that changes it changes this record.
     */
    private List answers = new ArrayList();

    public List getAnswers() {
        return answers;
    }

    public void addAnswer(AnswerRecord answer) {
        answers.add(answer);
    }

    public void setExamTime(String examTime) {
        this.examTime = examTime;
    }

    public String getExamTime() {
        return examTime;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getExamId() {
        return examId;
    }

    public void setEtype(String etype) {
        this.etype = etype;
    }

    public String getEtype() {
        return etype;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setUserScore(String userScore) {
        this.userScore = userScore;
    }

    public void setRightOrWrong(String rightOrWrong) {
        this.rightOrWrong = rightOrWrong;
    }

    public static AnswerRecord fromJson(JSONObject o) {
        AnswerRecord r = new AnswerRecord();

        r.setExamTime(o.optString("examTime"));
        r.setExamId(o.optString("examId"));
        r.setEtype(o.optString("etype"));
        r.setContent(o.optString("content"));
        r.setAddTime(o.optString("addTime"));
        r.setUserScore(o.optString("userScore"));
        // The key is "rightOrwrong" with a lowercase w, unlike the field name; org.json keys are
        // case-sensitive, so the field's own spelling would read an empty string.
        r.setRightOrWrong(o.optString("rightOrwrong"));
        // A missing or non-array "answerList" gives null here, and the children list stays empty.
        JSONArray items = o.optJSONArray("answerList");
        if (items != null) {
            for (int i = 0; i < items.length(); i++) {
                // Each entry must be a JSON object, or the cast throws ClassCastException; nesting
                // depth is bounded only by the input.
                AnswerRecord item = AnswerRecord.fromJson((JSONObject) items.opt(i));
                r.addAnswer(item);
            }
        }
        return r;
    }

}
