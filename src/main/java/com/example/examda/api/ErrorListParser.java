/*
 * Builds a ChapterStats from the response's "list" object. Its "defaultId" number is stored as the
 * total, each "erroList" element becomes an ErrorStats item, and each "cates" element becomes a
 * ClassInfo, both kept in array order.
 */
package com.example.examda.api;

import org.json.JSONArray;
import org.json.JSONObject;

import com.example.examda.model.ChapterStats;
import com.example.examda.model.ClassInfo;
import com.example.examda.model.ErrorStats;

class ErrorListParser implements ResponseParser {
    final TikuApi host;

    ErrorListParser(TikuApi host) {
        this.host = host;
    }

    @Override
    public Object parse(JSONObject json) {
        JSONObject listObject = json.optJSONObject("list");
        ChapterStats chapterStats = new ChapterStats();
        // optInt gives 0 when "defaultId" is absent, so the total then reads 0.
        chapterStats.setTotal(listObject.optInt("defaultId"));
        JSONArray errorArray = listObject.optJSONArray("erroList");
        // Either array may be missing; that part of the ChapterStats then stays empty.
        if (errorArray != null) {
            for (int i = 0; i < errorArray.length(); i++) {
                chapterStats.addItem(ErrorStats.fromJson((JSONObject) errorArray.opt(i)));
            }
        }
        JSONArray cateArray = listObject.optJSONArray("cates");
        if (cateArray != null) {
            for (int i2 = 0; i2 < cateArray.length(); i2++) {
                chapterStats.addClassInfo(ClassInfo.fromJson((JSONObject) cateArray.opt(i2)));
            }
        }
        return chapterStats;
    }
}
