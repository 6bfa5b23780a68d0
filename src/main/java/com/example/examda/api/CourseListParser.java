/*
 * Turns a study response into a list of MyClass objects, one for each element of "list", in array
 * order, with the Context given at construction passed into every conversion.
 */
package com.example.examda.api;

import android.content.Context;

import com.example.examda.model.MyClass;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class CourseListParser implements ResponseParser {
    final StudyApi api;
    private final Context context;

    CourseListParser(StudyApi api, Context context) {
        this.api = api;
        this.context = context;
    }

    @Override
    public Object parse(JSONObject json) {
        // Each element of "list" becomes a MyClass with its nested classes; a missing "list" gives
        // an empty list.
        List list = new ArrayList();
        JSONArray array = json.optJSONArray("list");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // Every element gets the same Context; an element that is not a JSON object throws
                // ClassCastException here.
                list.add(MyClass.fromJson(context, (JSONObject) array.opt(i)));
            }
        }
        return list;
    }
}
