/*
 * Turns a question-bank response into a list of ClassInfo tabs from the quesBank model, one for
 * each element of "list", kept in array order.
 */
package com.example.examda.api;

import com.example.examda.module.quesBank.model.ClassInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class MiniNavCallback implements ResponseParser {
    final TikuApi host;

    MiniNavCallback(TikuApi host) {
        this.host = host;
    }

    @Override
    public Object parse(JSONObject json) {
        // Each element of "list" becomes a ClassInfo tab; a missing "list" gives an empty list.
        List list = new ArrayList();
        JSONArray array = json.optJSONArray("list");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // The cast needs every element to be a JSON object; any other element throws
                // ClassCastException and ends the parse.
                list.add(ClassInfo.fromJson((JSONObject) array.opt(i)));
            }
        }
        return list;
    }
}
