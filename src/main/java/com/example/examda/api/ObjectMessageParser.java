/*
 * Returns msg as a JSONObject, or null when msg is missing or is not an object.
 */
package com.example.examda.api;

import org.json.JSONObject;

class ObjectMessageParser implements ResponseParser {
    final NewsApi api;

    ObjectMessageParser(NewsApi newsApi) {
        this.api = newsApi;
    }

    @Override
    public Object parse(JSONObject jsonObject)
    {
        return jsonObject.optJSONObject("msg");
    }
}
