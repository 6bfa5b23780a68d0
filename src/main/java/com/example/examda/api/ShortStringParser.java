/*
 * Returns the top-level "s" string, or an empty string when the response has no such field.
 */
package com.example.examda.api;

import org.json.JSONObject;

class ShortStringParser implements ResponseParser {
    final TikuApi host;

    ShortStringParser(TikuApi host) {
        this.host = host;
    }

    @Override
    public Object parse(JSONObject json) {
        return json.optString("s");
    }
}
