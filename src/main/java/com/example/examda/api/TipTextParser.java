package com.example.examda.api;

import org.json.JSONObject;

class TipTextParser implements ResponseParser {
    final NewsApi api;

    TipTextParser(NewsApi paramNewsApi) {
        this.api = paramNewsApi;
    }

    @Override
    public Object parse(JSONObject paramJSONObject)
    {
        // Yields "msg" as a string; an absent key gives an empty string.
        return paramJSONObject.optString("msg");
    }
}
