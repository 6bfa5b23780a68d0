/*
 * Holds one answer option of a question: its text, the examId it belongs to and its orderId.
 * fromJson reads these with defaults of an empty string or 0 for missing keys.
 */
package com.example.examda.module.newQuesBank.model;

import java.io.Serializable;

import org.json.JSONObject;

public class QuestionOption implements Serializable
{

    /**
     * o must be non-null; Question passes each element of its "options" array here, in array
     * order.
     */
    public static QuestionOption fromJson(JSONObject o)
    {
        QuestionOption result = new QuestionOption();
        result.setContent(o.optString("content"));
        result.setExamId(o.optLong("examId"));
        result.setOrderId(o.optInt("orderId"));
        return result;
    }

    public QuestionOption()
    {
    }

    public long getExamId()
    {
        return examId;
    }

    public void setOrderId(int orderId)
    {
        this.orderId = orderId;
    }

    public void setExamId(long examId)
    {
        this.examId = examId;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public int getOrderId()
    {
        return orderId;
    }

    public String getContent()
    {
        return content;
    }

    private long examId;
    private String content;
    private int orderId;
}
