/*
 * Holds one question entry read from flat JSON. The id, avatar, nickname, date, content and
 * otherTitle are strings, answerCount is an int, and isAsker and isAnswered are booleans.
 */
package com.example.examda.model;

import org.json.JSONObject;

public class QuestionItem {

    private String id;
    private String avatar;
    private String nickName;
    private String date;
    private String content;
    private String otherTitle;
    private int answerCount;
    private boolean isAsker;
    /**
     * isAnswered can be set but has no getter here, while isAsker is read through isAsker().
     */
    private boolean isAnswered;

    /**
     * optBoolean gives false for a missing key and also accepts the string "true", so an entry
     * without isAsker or isAnswered reads as false for both. answerCount defaults to 0 and is not
     * checked against any list of answers.
     */
    public static QuestionItem fromJson(JSONObject jQuestion)
    {
        QuestionItem questionItem = new QuestionItem();
        questionItem.setId(jQuestion.optString("id"));
        questionItem.setAvatar(jQuestion.optString("avatar"));
        questionItem.setOtherTitle(jQuestion.optString("otherTitle"));
        questionItem.setNickName(jQuestion.optString("nickName"));
        questionItem.setDate(jQuestion.optString("date"));
        questionItem.setContent(jQuestion.optString("content"));
        questionItem.setAnswerCount(jQuestion.optInt("answerCount"));
        questionItem.setAsker(jQuestion.optBoolean("isAsker"));
        questionItem.setAnswered(jQuestion.optBoolean("isAnswered"));

        return questionItem;
    }
    public String getOtherTitle() {return otherTitle;}
    public void setAnswerCount(int count){this.answerCount = count;}
    public void setOtherTitle(String otherTitle) {this.otherTitle = otherTitle;}
    public void setAsker( boolean bVal) {this.isAsker = bVal;}
    public void setAnswered(boolean isAnswered) {this.isAnswered = isAnswered;}
    public boolean isAsker() {return this.isAsker;}
    public String getId() {
        return this.id;
    }

    public void setId( String id) {
        this.id = id;
    }

    public String getAvatar() {
        return this.avatar;
    }
    public void setAvatar( String avatar) { this.avatar = avatar; }
    public String getNickName() { return this.nickName; }
    public void setNickName( String nickName) { this.nickName = nickName; }
    public String getDate() { return this.date; }
    public void setDate( String date) { this.date = date; }
    public void setContent( String content) { this.content = content; }
    public int getAnswerCount() { return this.answerCount; }
}
