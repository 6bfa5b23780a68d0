/*
 * Holds a question's return texts: the material, question and option strings. fromJson reads them
 * from o but takes the material from p instead when p is present.
 */
package com.example.examda.module.newQuesBank.model;

import java.io.Serializable;

import org.json.JSONObject;

public class QuestionReturn implements Serializable
{

    public static QuestionReturn fromJson(JSONObject o, JSONObject p)
    {
        QuestionReturn result = new QuestionReturn();
        // The material comes from p whenever p is non-null, even if p lacks the key. In that case
        // it becomes an empty string rather than falling back to o.
        result.setReturnMaterial(p != null ? p.optString("returnMaterial") : o.optString("returnMaterial"));
        result.setReturnOption(o.optString("returnOption"));
        // The question and option texts always come from o, so o must be non-null.
        result.setReturnQuestion(o.optString("returnQuestion"));
        return result;
    }

    public QuestionReturn()
    {
    }

    public String getReturnMaterial()
    {
        return returnMaterial;
    }

    public void setReturnMaterial(String returnMaterial)
    {
        this.returnMaterial = returnMaterial;
    }

    public String getReturnQuestion()
    {
        return returnQuestion;
    }

    public void setReturnQuestion(String returnQuestion)
    {
        this.returnQuestion = returnQuestion;
    }

    public void setReturnOption(String returnOption)
    {
        this.returnOption = returnOption;
    }

    private String returnMaterial;
    private String returnQuestion;
    private String returnOption;
}
