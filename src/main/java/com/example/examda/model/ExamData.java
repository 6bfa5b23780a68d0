/*
 * Collects the pieces of an exam result that a caller fills in: option texts keyed by index, a
 * paper score and a list of per-item scores.
 */
package com.example.examda.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExamData {
    /**
     * Raw map keyed by boxed Integer; calling putOption with an index already present replaces its
     * text.
     */
    private Map options = new HashMap();
    /**
     * Starts as an empty PaperScore, so getPaperScore returns non-null unless null is set.
     */
    private PaperScore paperScore = new PaperScore();
    private List items = new ArrayList();

    public List getItems() {
        return items;
    }

    public void putOption(int index, String value) {
        options.put(index, value);
    }

    public void addItem(ExamScore item) {
        items.add(item);
    }

    public void setPaperScore(PaperScore paperScore) {
        this.paperScore = paperScore;
    }

    public Map getOptions() {
        return options;
    }

    public PaperScore getPaperScore() {
        return paperScore;
    }
}
