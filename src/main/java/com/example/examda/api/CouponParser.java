/*
 * Turns a study response into a list of CouponInfo objects, one for each element of its "list"
 * array, kept in array order.
 */
package com.example.examda.api;

import com.example.examda.module.review.model.CouponInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class CouponParser implements ResponseParser {
    final StudyApi api;

    CouponParser(StudyApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject json) {
        // Each element of "list" becomes a CouponInfo; a missing "list" gives an empty list.
        List list = new ArrayList();
        JSONArray array = json.optJSONArray("list");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // The cast needs every element to be a JSON object; any other element throws
                // ClassCastException and nothing is returned.
                list.add(CouponInfo.fromJson((JSONObject) array.opt(i)));
            }
        }
        return list;
    }
}
