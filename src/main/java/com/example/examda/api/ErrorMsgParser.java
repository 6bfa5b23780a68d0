/*
 * Returns only the reply's msg text, or an empty string when it is absent. Used by deleteUserTag.
 */
package com.example.examda.api;

import org.json.JSONObject;

class ErrorMsgParser implements ResponseParser {
    final TikuApi tikuApi;

    ErrorMsgParser(TikuApi tikuapi) {
        tikuApi = tikuapi;
    }

    @Override
    public Object parse(JSONObject obj) {
        String s = obj.optString("msg");
        return s;
    }
}
