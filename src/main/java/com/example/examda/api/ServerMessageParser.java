/*
 * Result is the msg field read with optString, an empty string if the reply has none.
 */
package com.example.examda.api;

import org.json.JSONObject;

class ServerMessageParser implements ResponseParser {
    final NewsApi api;

    ServerMessageParser(NewsApi argNewsApi) {
        this.api = argNewsApi;
    }

    @Override
    public Object parse(JSONObject jsonObject)
    {
        return jsonObject.optString("msg");
    }
}
