/*
 * Returns the reply's msg as text through optString, falling back to an empty string.
 */
package com.example.examda.api;

import org.json.JSONObject;

class StatusTextParser implements ResponseParser {
    final NewsApi api;

    StatusTextParser(NewsApi newsApi) {
        this.api = newsApi;
    }

    @Override
    public Object parse(JSONObject jsonObject)
    {
        return jsonObject.optString("msg");
    }
}
