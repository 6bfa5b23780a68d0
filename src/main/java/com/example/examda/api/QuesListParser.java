/*
 * Turns an exam response into a list of ClassNode trees, one for each element of "list", kept in
 * array order.
 */
package com.example.examda.api;

import com.example.examda.module.newQuesBank.model.ClassNode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class QuesListParser implements ResponseParser {
    final ExamApi owner;

    QuesListParser(ExamApi owner) {
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject json) {
        // Each element of "list" becomes a ClassNode with its children; a missing "list" gives an empty list.
        List list = new ArrayList();
        JSONArray array = json.optJSONArray("list");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // The cast needs every element to be a JSON object; a plain value or null element
                // throws ClassCastException and no partial list is returned.
                list.add(ClassNode.fromJson((JSONObject) array.opt(i)));
            }
        }
        return list;
    }
}
