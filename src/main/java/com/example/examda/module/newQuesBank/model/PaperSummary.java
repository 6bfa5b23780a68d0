/*
 * Carries the headline figures of one paper. fromJson fills it from click and comment counts,
 * year, exam time, exam type, id, score and name, and getters read the values back. Like
 * PaperDetail, which holds it in its papers list, it implements Serializable.
 */
package com.example.examda.module.newQuesBank.model;

import java.io.Serializable;

import org.json.JSONObject;

public class PaperSummary implements Serializable
{

    public PaperSummary()
    {
    }

    /**
     * o must not be null. Missing keys give 0 for numbers and an empty string for text.
     */
    public static PaperSummary fromJson(JSONObject o)
    {
        PaperSummary result = new PaperSummary();
        result.setClickNum(o.optInt("clickNum"));
        result.setCommentNum(o.optInt("commentNum"));
        result.setYear(o.optInt("year"));
        result.setExamTime(o.optInt("examTime"));
        // examType is read as a string here, so a numeric value in the JSON arrives as its text;
        // for example, 2 becomes "2", unlike the int examType in RuleScore.
        result.setExamType(o.optString("examType"));
        // paperId is read with optLong so ids above the int range are kept.
        result.setPaperId(o.optLong("paperId"));
        result.setScore(o.optInt("score"));
        result.setPaperName(o.optString("paperName"));
        return result;
    }

    public String getPaperName()
    {
        return paperName;
    }

    public void setScore(int score)
    {
        this.score = score;
    }

    public void setPaperId(long paperId)
    {
        this.paperId = paperId;
    }

    public void setPaperName(String paperName)
    {
        this.paperName = paperName;
    }

    public String getExamType()
    {
        return examType;
    }

    /**
     * The parameter name differs from the field, but the value is stored unchanged; setCommentNum
     * below does the same.
     */
    public void setClickNum(int clickCount)
    {
        clickNum = clickCount;
    }

    public void setExamType(String examType)
    {
        this.examType = examType;
    }

    public int getScore()
    {
        return score;
    }

    public void setExamTime(int examTime)
    {
        this.examTime = examTime;
    }

    public int getClickNum()
    {
        return clickNum;
    }

    public void setCommentNum(int commentCount)
    {
        commentNum = commentCount;
    }

    public int getExamTime()
    {
        return examTime;
    }

    public void setYear(int year)
    {
        this.year = year;
    }

    public int getCommentNum()
    {
        return commentNum;
    }

    public int getYear()
    {
        return year;
    }

    private long paperId;
    private String paperName;
    private int year;
    private int examTime;
    private int clickNum;
    private int commentNum;
    private int score;
    private String examType;
}
