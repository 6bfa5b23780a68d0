/*
 * Collects the "paperList" array inside the response's "list" object into an ArrayList with one
 * PaperItem per element, in array order.
 */
package com.example.examda.api;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.example.examda.model.PaperItem;

class PaperListParser implements ResponseParser {
    final TikuApi host;

    PaperListParser(TikuApi host) {
        this.host = host;
    }

    @Override
    public Object parse(JSONObject json) {
        JSONObject listObject = json.optJSONObject("list");
        ArrayList arrayList = new ArrayList();
        JSONArray paperArray = listObject.optJSONArray("paperList");
        // A missing "paperList" returns an empty list, not null.
        if (paperArray != null) {
            for (int i = 0; i < paperArray.length(); i++) {
                arrayList.add(PaperItem.fromJson((JSONObject) paperArray.opt(i)));
            }
        }
        return arrayList;
    }
}
