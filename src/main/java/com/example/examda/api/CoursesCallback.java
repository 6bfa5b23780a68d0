/*
 * Turns a question-bank response into a list of MyClassInfo objects, one for each element of
 * "list", kept in array order.
 */
package com.example.examda.api;

import com.example.examda.model.MyClassInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class CoursesCallback implements ResponseParser {
    final TikuApi host;

    CoursesCallback(TikuApi host) {
        this.host = host;
    }

    @Override
    public Object parse(JSONObject json) {
        // Each element of "list" becomes a MyClassInfo; a missing "list" gives an empty list.
        List list = new ArrayList();
        JSONArray array = json.optJSONArray("list");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // The cast needs every element to be a JSON object; any other element throws
                // ClassCastException and ends the parse.
                list.add(MyClassInfo.fromJson((JSONObject) array.opt(i)));
            }
        }
        return list;
    }
}
