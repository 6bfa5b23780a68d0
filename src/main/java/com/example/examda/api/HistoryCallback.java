/*
 * Reads a history page from a question-bank response, where the records sit two levels down, in
 * list.historyList. The records are turned into ExamRecord objects in array order, and the paging
 * fields are ignored.
 */
package com.example.examda.api;

import com.example.examda.model.ExamRecord;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class HistoryCallback implements ResponseParser {
    final TikuApi host;

    HistoryCallback(TikuApi host) {
        this.host = host;
    }

    @Override
    public Object parse(JSONObject json) {
        // Same response as the first history page, but only the "historyList" of "list" is kept,
        // as a plain list of ExamRecord. A missing "list" or "historyList" gives an empty list.
        List list = new ArrayList();
        JSONObject listObject = json.optJSONObject("list");
        // The ternary stops optJSONArray from being called on a null "list"; a "historyList" that
        // is not an array also gives null.
        JSONArray historyArray = listObject != null ? listObject.optJSONArray("historyList") : null;
        if (historyArray != null) {
            for (int i = 0; i < historyArray.length(); i++) {
                // Each record must be a JSON object; any other element throws ClassCastException.
                list.add(ExamRecord.fromJson((JSONObject) historyArray.opt(i)));
            }
        }
        return list;
    }
}
