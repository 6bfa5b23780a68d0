/*
 * General question holder with id, paper id, display number, type, tag, difficulty, content,
 * answer, analysis and date, a checked flag, an untyped data payload and a list of string items.
 * It is filled only through setters and addItem, and nothing here parses or checks the values.
 */
package com.example.examda.model;

import java.util.ArrayList;
import java.util.List;

public class Question {

    private String type;
    private boolean checked;
    /**
     * Untyped payload; readers must cast it back to whatever was stored.
     */
    private Object data;
    private int id;
    /**
     * paperId can be set but has no getter here.
     */
    private int paperId;

    private int number;
    private String content;
    private String answer;
    private String analysis;
    private String addDate;
    private String difficulty;
    private String tag;

    /**
     * Items in insertion order from addItem; getItems returns the live list, so callers can add to
     * it without going through addItem.
     */
    private List items = new ArrayList();

    public void setId(int id) {
        this.id = id;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return this.checked;
    }

    public int getId() {
        return id;
    }


    public void setPaperId(int paperId) {
        this.paperId = paperId;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public Object getData() {
        return data;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    public String getContent() {
        return content;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAnswer() {
        return answer;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getAddDate() {
        return addDate;
    }

    public void addItem(String item) {
        items.add(item);
    }

    public String getType() {
        return type;
    }

    public String getTag() {
        return tag;
    }

    public List getItems() {
        return items;
    }
}
