/*
 * Reads the reply to setChapterAnswer into either an Integer log id or the server's msg String, so
 * callers must check which type they got.
 */
package com.example.examda.api;

import org.json.JSONObject;

class ChapterLogParser implements ResponseParser {
    final TikuApi tikuApi;

    ChapterLogParser(TikuApi tikuapi) {
        tikuApi = tikuapi;
    }

    @Override
    public Object parse(JSONObject obj) {
        // status 10006 carries the new log id, anything else yields the server message
        if (obj.optInt("s") == 10006) {
            int logid;
            JSONObject sObj = obj.optJSONObject("list");
            logid = sObj.optInt("logId");
            // Autoboxed to Integer, because parse returns Object.
            return logid;
        }
        return obj.optString("msg");
    }
}
