/*
 * Accumulates error statistics and class entries that a caller adds one at a time; the class has
 * no JSON parsing of its own. Its total is whatever setTotal was last given.
 */
package com.example.examda.model;

import java.util.ArrayList;
import java.util.List;

public class ChapterStats {
    private int total;
    private List items = new ArrayList();
    private List classInfos = new ArrayList();

    public List getItems() {
        return items;
    }

    public void addClassInfo(ClassInfo classInfo) {
        classInfos.add(classInfo);
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void addItem(ErrorStats errorStats) {
        items.add(errorStats);
    }
}
