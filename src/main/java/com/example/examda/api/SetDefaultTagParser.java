/*
 * Returns the msg text of the reply to setDefaultTag, which CategorySyncThread triggers after
 * UserLabelsParser changes the current mark.
 */
package com.example.examda.api;

import org.json.JSONObject;

class SetDefaultTagParser implements ResponseParser {
    final TikuApi tikuApi;

    SetDefaultTagParser(TikuApi tikuapi) {
        tikuApi = tikuapi;
    }

    @Override
    public Object parse(JSONObject obj) {
        String s = obj.optString("msg");
        return s;
    }
}
