/*
 * Structured body of a question: material, question and option text. fromJson takes the material
 * from o. It takes the question and option text from q when q is given, and all three from o
 * otherwise; missing keys give empty strings. Both branches also call Html.fromHtml with the image
 * getter shared with ExamQuestion, which serves cached images and starts downloads for the rest.
 */
package com.example.examda.model;

import android.text.Html;

import java.io.Serializable;

import org.json.JSONObject;

public class QuestionContent implements Serializable {

    private String material;
    private String question;

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    private String option;

    /**
     * o must be non-null; a null q selects the branch that reads everything from o.
     */
    public static QuestionContent fromJson(JSONObject o, JSONObject q) {
        QuestionContent r = new QuestionContent();
        // the Html.fromHtml results are discarded; parsing only lets the image getter cache embedded images
        if (q != null) {
            r.setMaterial(o.optString("returnMaterial"));
            Html.fromHtml(o.optString("returnMaterial"), ExamQuestion.imageGetter, null);

            r.setQuestion(q.optString("returnQuestion"));
            Html.fromHtml(o.optString("returnQuestion"), ExamQuestion.imageGetter, null);

            r.setOption(q.optString("returnOption"));
            Html.fromHtml(o.optString("returnOption"), ExamQuestion.imageGetter, null);
        } else {
            r.setMaterial(o.optString("returnMaterial"));
            Html.fromHtml(o.optString("returnMaterial"), ExamQuestion.imageGetter, null);

            r.setQuestion(o.optString("returnQuestion"));
            Html.fromHtml(o.optString("returnQuestion"), ExamQuestion.imageGetter, null);

            r.setOption(o.optString("returnOption"));
            Html.fromHtml(o.optString("returnOption"), ExamQuestion.imageGetter, null);
        }
        return r;
    }
}
