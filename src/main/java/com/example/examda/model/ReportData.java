/*
 * Gathers class records and exam records into two separate lists in insertion order; both getters
 * return the live lists.
 */
package com.example.examda.model;

import java.util.ArrayList;
import java.util.List;

public class ReportData {
    private List records = new ArrayList<>();

    private List items = new ArrayList();

    public List getItems() {
        return items;
    }


    public void addRecord(ClassItem record) {
        records.add(record);
    }

    public void addItem(ExamRecord item) {
        items.add(item);
    }

    public List getRecords() {
        return records;
    }

}
