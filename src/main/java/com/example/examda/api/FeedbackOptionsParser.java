/*
 * Turns a study response into a list of TypeItem objects, one for each element of its "list"
 * array, kept in array order.
 */
package com.example.examda.api;

import com.example.examda.model.TypeItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class FeedbackOptionsParser implements ResponseParser {
    final StudyApi api;

    FeedbackOptionsParser(StudyApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject json) {
        // Each element of "list" becomes a TypeItem (a feedback type); a missing "list" gives an empty list.
        List list = new ArrayList();
        JSONArray array = json.optJSONArray("list");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // The cast needs every element to be a JSON object; any other element throws
                // ClassCastException and no list is returned.
                list.add(TypeItem.fromJson((JSONObject) array.opt(i)));
            }
        }
        return list;
    }
}
