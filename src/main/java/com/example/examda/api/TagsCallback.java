/*
 * Turns a question-bank response into a list of CategoryNode tag groups, one for each element of
 * "list", in array order. The Context given at construction is passed into every conversion, and
 * the list is typed, unlike those of the sibling parsers.
 */
package com.example.examda.api;

import android.content.Context;

import com.example.examda.model.CategoryNode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class TagsCallback implements ResponseParser {
    final TikuApi host;
    private final Context context;

    TagsCallback(TikuApi host, Context context) {
        this.host = host;
        this.context = context;
    }

    @Override
    public Object parse(JSONObject json) {
        // Each element of "list" becomes a CategoryNode tag group with its child subjects; a
        // missing "list" gives an empty list.
        List<CategoryNode> groups = new ArrayList<CategoryNode>();
        JSONArray array = json.optJSONArray("list");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // Every group gets the same Context; an element that is not a JSON object throws
                // ClassCastException here.
                groups.add(CategoryNode.fromJson(context, (JSONObject) array.opt(i)));
            }
        }
        return groups;
    }
}
