/*
 * Turns a response whose "list" field is a JSON array into a ChapterStats, adding one ErrorStats
 * per array element in array order.
 */
package com.example.examda.api;

import org.json.JSONArray;
import org.json.JSONObject;

import com.example.examda.model.ChapterStats;
import com.example.examda.model.ErrorStats;

class ErrorArrayParser implements ResponseParser {
    final TikuApi host;

    ErrorArrayParser(TikuApi host) {
        this.host = host;
    }

    @Override
    public Object parse(JSONObject json) {
        JSONArray listArray = json.optJSONArray("list");
        ChapterStats chapterStats = new ChapterStats();
        // Without a "list" array the result is an empty ChapterStats rather than null.
        if (listArray != null) {
            for (int i = 0; i < listArray.length(); i++) {
                chapterStats.addItem(ErrorStats.fromJson((JSONObject) listArray.opt(i)));
            }
        }
        return chapterStats;
    }
}
