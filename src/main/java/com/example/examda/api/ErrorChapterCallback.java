/*
 * Turns a question-bank response into a list of ChapterNode trees from the model package, one for
 * each element of "list", in array order.
 */
package com.example.examda.api;

import com.example.examda.model.ChapterNode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class ErrorChapterCallback implements ResponseParser {
    final TikuApi host;

    ErrorChapterCallback(TikuApi host) {
        this.host = host;
    }

    @Override
    public Object parse(JSONObject json) {
        // Each element of "list" becomes a ChapterNode with its children; a missing "list" gives an empty list.
        List list = new ArrayList();
        JSONArray array = json.optJSONArray("list");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // The cast needs every element to be a JSON object; a plain value or null element
                // throws ClassCastException and no partial list is returned.
                list.add(ChapterNode.fromJson((JSONObject) array.opt(i)));
            }
        }
        return list;
    }
}
