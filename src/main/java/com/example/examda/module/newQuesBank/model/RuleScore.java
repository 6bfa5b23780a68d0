/*
 * Pairs an exam type with its score, parsed by fromJson from the "examType" and "score" keys of
 * one rulesScore entry; each value defaults to 0 when absent.
 */
package com.example.examda.module.newQuesBank.model;

import java.io.Serializable;

import org.json.JSONObject;

public class RuleScore implements Serializable
{

    public RuleScore()
    {
    }

    public static RuleScore fromJson(JSONObject o)
    {
        RuleScore score = new RuleScore();
        score.setExamType(o.optInt("examType"));
        score.setScore(o.optInt("score"));
        return score;
    }

    public int getExamType()
    {
        return examType;
    }

    public void setExamType(int examType)
    {
        this.examType = examType;
    }

    public int getScore()
    {
        return score;
    }

    public void setScore(int score)
    {
        this.score = score;
    }

    private int examType;
    private int score;
}
