package com.example.examda.api;

import org.json.JSONObject;

class HintTextParser implements ResponseParser {
    final NewsApi api;

    HintTextParser(NewsApi paramNewsApi) {
        this.api = paramNewsApi;
    }

    @Override
    public Object parse(JSONObject paramJSONObject)
    {
        // Gives the "msg" string, or an empty string when absent.
        return paramJSONObject.optString("msg");
    }
}
