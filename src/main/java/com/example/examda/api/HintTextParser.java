/*
 * Reads the msg field as plain text; an absent msg becomes an empty string.
 */
package com.example.examda.api;

import org.json.JSONObject;

class HintTextParser implements ResponseParser {
    final NewsApi api;

    HintTextParser(NewsApi newsApi) {
        this.api = newsApi;
    }

    @Override
    public Object parse(JSONObject jsonObject)
    {
        return jsonObject.optString("msg");
    }
}
