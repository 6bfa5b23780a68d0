/*
 * Yields msg converted to a string, or "" when the reply has no msg key.
 */
package com.example.examda.api;

import org.json.JSONObject;

class TipTextParser implements ResponseParser {
    final NewsApi api;

    TipTextParser(NewsApi newsApi) {
        this.api = newsApi;
    }

    @Override
    public Object parse(JSONObject jsonObject)
    {
        return jsonObject.optString("msg");
    }
}
