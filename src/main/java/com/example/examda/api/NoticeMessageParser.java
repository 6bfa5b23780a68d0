/*
 * Yields the response's top-level "msg" text, falling back to an empty string if that field is
 * missing.
 */
package com.example.examda.api;

import org.json.JSONObject;

class NoticeMessageParser implements ResponseParser {
    final TikuApi host;

    NoticeMessageParser(TikuApi host) {
        this.host = host;
    }

    @Override
    public Object parse(JSONObject json) {
        return json.optString("msg");
    }
}
