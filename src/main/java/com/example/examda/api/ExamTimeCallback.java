/*
 * Turns a question-bank response into a list of ExamArea objects, one for each element of its
 * "list" array, kept in array order.
 */
package com.example.examda.api;

import com.example.examda.model.ExamArea;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class ExamTimeCallback implements ResponseParser {
    final TikuApi host;

    ExamTimeCallback(TikuApi host) {
        this.host = host;
    }

    @Override
    public Object parse(JSONObject json) {
        // Each element of "list" becomes an ExamArea; a missing "list" gives an empty list.
        List list = new ArrayList();
        JSONArray array = json.optJSONArray("list");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // The cast needs every element to be a JSON object; any other element throws
                // ClassCastException and ends the parse.
                list.add(ExamArea.fromJson((JSONObject) array.opt(i)));
            }
        }
        return list;
    }
}
