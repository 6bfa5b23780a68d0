/*
 * Reads the chapterList array inside the reply's list object into a list of ChapterProgress,
 * keeping server order.
 */
package com.example.examda.api;

import com.example.examda.model.ChapterProgress;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class ChapterListParser2 implements ResponseParser {
    final TikuApi tikuApi;

    ChapterListParser2(TikuApi tikuapi) {
        tikuApi = tikuapi;
    }

    @Override
    public Object parse(JSONObject obj) {
        JSONObject jo = obj.optJSONObject("list");
        // The reply must carry a list object or this line throws NullPointerException. A missing
        // chapterList only gives an empty list.
        JSONArray arr = jo.optJSONArray("chapterList");

        List list = new ArrayList();
        if (arr != null) {
            for (int i = 0; i < arr.length(); i++) {
                ChapterProgress cp = ChapterProgress.fromJson((JSONObject) arr
                        .opt(i));
                list.add(cp);
            }
        }
        return list;
    }
}
