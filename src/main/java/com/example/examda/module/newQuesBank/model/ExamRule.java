/*
 * Holds one scoring rule for a paper section, built by fromJson from the keys beginNo, examNum,
 * rulesId, score and title; absent keys leave 0 or an empty string.
 */
package com.example.examda.module.newQuesBank.model;

import org.json.JSONObject;

public class ExamRule
{

    public static ExamRule fromJson(JSONObject o)
    {
        ExamRule rule = new ExamRule();
        rule.setBeginNo(o.optInt("beginNo"));
        rule.setExamNum(o.optInt("examNum"));
        // rulesId is read with optLong, so ids beyond the int range are kept whole.
        rule.setRulesId(o.optLong("rulesId"));
        rule.setScore(o.optInt("score"));
        rule.setTitle(o.optString("title"));
        return rule;
    }

    public ExamRule()
    {
    }

    public void setScore(int score)
    {
        this.score = score;
    }

    public void setRulesId(long rulesId)
    {
        this.rulesId = rulesId;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setExamNum(int examNum)
    {
        this.examNum = examNum;
    }

    public void setBeginNo(int beginNo)
    {
        this.beginNo = beginNo;
    }

    private long rulesId;
    private String title;
    private int score;
    private int examNum;
    private int beginNo;
}
