/*
 * Turns a study response into a list of CourseDetail2 objects, one for each element of its "list"
 * array, kept in array order.
 */
package com.example.examda.api;

import com.example.examda.model.CourseDetail2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class CourseDetailParser implements ResponseParser {
    final StudyApi api;

    CourseDetailParser(StudyApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject json) {
        // Each element of "list" becomes a CourseDetail2; a missing "list" gives an empty list.
        List list = new ArrayList();
        JSONArray array = json.optJSONArray("list");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // The cast needs every element to be a JSON object; any other element throws
                // ClassCastException and nothing is returned.
                list.add(CourseDetail2.fromJson((JSONObject) array.opt(i)));
            }
        }
        return list;
    }
}
