/*
 * Totals for a paper: score, total, correct and wrong counts, plus a list of items gathered by
 * addItems.
 */
package com.example.examda.model;

import java.util.ArrayList;
import java.util.List;

public class PaperSummary {

    private int score;
    private int total;
    private int correct;
    private int wrong;

    private List items = new ArrayList();

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * Appends to the existing list rather than replacing it, so passing the same list twice
     * duplicates its entries; a null argument throws NullPointerException.
     */
    public void addItems(List items) {
        this.items.addAll(items);
    }

    public List getItems() {
        return items;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotal() {
        return total;
    }

    public void setCorrect(int correct) {
        this.correct = correct;
    }

    public int getCorrect() {
        return correct;
    }

    public void setWrong(int wrong) {
        this.wrong = wrong;
    }


}
