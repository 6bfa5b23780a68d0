package com.example.examda.api;

import org.json.JSONObject;

class StatusTextParser implements ResponseParser {
    final NewsApi api;

    StatusTextParser(NewsApi paramNewsApi) {
        this.api = paramNewsApi;
    }

    @Override
    public Object parse(JSONObject paramJSONObject)
    {
        // Returns the "msg" string, empty when the key is absent.
        return paramJSONObject.optString("msg");
    }
}
