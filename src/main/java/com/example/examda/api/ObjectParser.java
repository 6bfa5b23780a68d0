package com.example.examda.api;

import com.example.examda.model.NewsDetail;

import org.json.JSONObject;

class ObjectParser implements ResponseParser {
    final NewsApi api;

    ObjectParser(NewsApi paramNewsApi) {
        this.api = paramNewsApi;
    }

    @Override
    public Object parse(JSONObject paramJSONObject) {
        // Reads "list" as one object; when absent, null is handed to fromJson.
        return NewsDetail.fromJson(paramJSONObject.optJSONObject("list"));
    }
}
