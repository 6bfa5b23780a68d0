/*
 * Gathers several independent lists that a caller fills one element at a time: entries, labels,
 * areas and records. The lists are not tied to each other, so the same index in two of them need
 * not refer to related data. Each getter returns the live list.
 */
package com.example.examda.model;

import java.util.ArrayList;
import java.util.List;

public class ResultBundle {
    private List reserved = new ArrayList();
    private List entries = new ArrayList();
    private List labels = new ArrayList();
    private List areas = new ArrayList();
    private List records = new ArrayList();

    public List getEntries() {
        return entries;
    }

    public void addRecord(PaperItem paperItem) {
        records.add(paperItem);
    }

    public void addArea(AreaInfo area) {
        areas.add(area);
    }

    public void addEntry(ClassNode n) {
        entries.add(n);
    }

    public void addLabel(String lb) {
        labels.add(lb);
    }

    public List getLabels() {
        return labels;
    }

    public List getAreas() {
        return areas;
    }

    public List getRecords() {
        return records;
    }
}
