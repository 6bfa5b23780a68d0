/*
 * Returns the top-level "msg" string, or an empty string when the response lacks one.
 */
package com.example.examda.api;

import org.json.JSONObject;

class MessageParser implements ResponseParser {
    final TikuApi host;

    MessageParser(TikuApi host) {
        this.host = host;
    }

    @Override
    public Object parse(JSONObject json) {
        return json.optString("msg");
    }
}
