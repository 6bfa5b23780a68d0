/*
 * Turns a question-bank response into a list of CategoryNode2 trees, one for each element of
 * "list", in array order; the TikuApi that created the callback is kept in host.
 */
package com.example.examda.api;

import com.example.examda.model.CategoryNode2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class CategoryCallback implements ResponseParser {
    final TikuApi host;

    CategoryCallback(TikuApi host) {
        this.host = host;
    }

    @Override
    public Object parse(JSONObject json) {
        // Each element of "list" becomes a CategoryNode2 with its children; a missing "list" gives an empty list.
        List list = new ArrayList();
        JSONArray array = json.optJSONArray("list");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // The cast needs a JSON object at every index; a string, number or null element
                // throws ClassCastException.
                list.add(CategoryNode2.fromJson((JSONObject) array.opt(i)));
            }
        }
        return list;
    }
}
