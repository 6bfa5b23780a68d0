package com.example.examda.api;

import org.json.JSONObject;

class DetailTextParser implements ResponseParser {
    final NewsApi api;

    DetailTextParser(NewsApi paramNewsApi) {
        this.api = paramNewsApi;
    }

    @Override
    public Object parse(JSONObject paramJSONObject)
    {
        // Provides the "msg" field as text; a missing key gives an empty string.
        return paramJSONObject.optString("msg");
    }
}
