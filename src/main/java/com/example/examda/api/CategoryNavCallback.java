/*
 * Turns a news response into a list of ClassInfo2 columns, one for each element of "list", in
 * array order; the NewsApi passed in is kept in api.
 */
package com.example.examda.api;

import com.example.examda.model.ClassInfo2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class CategoryNavCallback implements ResponseParser {
    final NewsApi api;

    CategoryNavCallback(NewsApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject json) {
        // Each element of "list" becomes a ClassInfo2 column with its children; a missing "list" gives an empty list.
        List list = new ArrayList();
        JSONArray array = json.optJSONArray("list");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // The cast needs a JSON object at every index; any other element throws
                // ClassCastException and ends the parse.
                list.add(ClassInfo2.fromJson((JSONObject) array.opt(i)));
            }
        }
        return list;
    }
}
