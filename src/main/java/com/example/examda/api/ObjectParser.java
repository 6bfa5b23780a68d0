/*
 * Converts the object under list with NewsDetail.fromJson; when list is missing or is not an
 * object, fromJson receives null.
 */
package com.example.examda.api;

import com.example.examda.model.NewsDetail;

import org.json.JSONObject;

class ObjectParser implements ResponseParser {
    final NewsApi api;

    ObjectParser(NewsApi newsApi) {
        this.api = newsApi;
    }

    @Override
    public Object parse(JSONObject jsonObject) {
        return NewsDetail.fromJson(jsonObject.optJSONObject("list"));
    }
}
