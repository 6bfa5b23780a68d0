/*
 * Returns the reply's msg field as a string, or an empty string when msg is missing.
 */
package com.example.examda.api;

import org.json.JSONObject;

class DetailTextParser implements ResponseParser {
    final NewsApi api;

    DetailTextParser(NewsApi newsApi) {
        this.api = newsApi;
    }

    @Override
    public Object parse(JSONObject jsonObject)
    {
        return jsonObject.optString("msg");
    }
}
