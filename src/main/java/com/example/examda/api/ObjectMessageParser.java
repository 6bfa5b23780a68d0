package com.example.examda.api;

import org.json.JSONObject;

class ObjectMessageParser implements ResponseParser {
    final NewsApi api;

    ObjectMessageParser(NewsApi paramNewsApi) {
        this.api = paramNewsApi;
    }

    @Override
    public Object parse(JSONObject paramJSONObject)
    {
        // Returns "msg" as a JSON object, or null when it is absent or not an object.
        return paramJSONObject.optJSONObject("msg");
    }
}
